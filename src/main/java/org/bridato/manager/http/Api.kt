/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds the implementation and turns
 * each argument into a query value, path segment, form field, JSON body or multipart part
 * according to its annotation. The calls are grouped by area: login and registration, work and
 * track-laying records, attendance, shared lookups, workflow approvals, problem tracking, work
 * orders, messages and temperature check-ins. addReply and listMsgReply both key on a message id,
 * so replies written by one are read back by the other. The same server path is sometimes declared
 * more than once with a different result type: query-done/{id} is read as ProblemDetail,
 * CheckDetail or WeekPlanDetail, so the type a caller gets depends only on which method it picks.
 * Kotlin default arguments such as hasPerm = true are still sent as query parameters when the
 * caller omits them.
 */
package org.bridato.manager.http

import app.mvvm.callbacks.SearchUserInfo

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.bridato.manager.data.ApproveProcessItem
import org.bridato.manager.data.ApproveReasons
import org.bridato.manager.data.Area
import org.bridato.manager.data.Attendance
import org.bridato.manager.data.AttendanceClockInfo
import org.bridato.manager.data.AttendanceRate
import org.bridato.manager.data.AttendanceStatistic
import org.bridato.manager.data.CheckDetail
import org.bridato.manager.data.DealRequest
import org.bridato.manager.data.InspectionUserInfo
import org.bridato.manager.data.LineRecord
import org.bridato.manager.data.LocationConfirm
import org.bridato.manager.data.LoginInfo
import org.bridato.manager.data.Message
import org.bridato.manager.data.MyAttendance
import org.bridato.manager.data.Page
import org.bridato.manager.data.PatrolRequest
import org.bridato.manager.data.PersonBean
import org.bridato.manager.data.PersonnelArchives
import org.bridato.manager.data.ProblemDetail
import org.bridato.manager.data.ProblemFollowUp
import org.bridato.manager.data.ProblemQueryData
import org.bridato.manager.data.Record
import org.bridato.manager.data.RegInfo
import org.bridato.manager.data.Reply
import org.bridato.manager.data.Sign
import org.bridato.manager.data.SignTime
import org.bridato.manager.data.TemperatureRecordItem
import org.bridato.manager.data.TertiaryArea
import org.bridato.manager.data.TrackLayingDetail
import org.bridato.manager.data.TrackLayingInfo
import org.bridato.manager.data.UpComming
import org.bridato.manager.data.UserInfo
import org.bridato.manager.data.WaitCheck
import org.bridato.manager.data.WeekPlanDetail
import org.bridato.manager.data.WorkArea
import org.bridato.manager.data.WorkCompany
import org.bridato.manager.data.WorkDetail
import org.bridato.manager.data.WorkOrder
import org.bridato.manager.data.WorkOrderDetail
import org.bridato.manager.data.WorkReport

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service for the backend. Every call returns an Observable wrapping ResponseData, so callers read
 * code and msg before data. Paths with a leading slash resolve from the host root and ignore any
 * path on the base URL, while paths without one resolve relative to it, so the two styles only
 * agree when the base URL has no path.
 */
interface Api {

    //获取验证码
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("api/v1/send/verify")
    fun getVerifyCode(@Field("tel") tel: String,
                      @Field("type") type: Int): Observable<ResponseData<Map<String, String>>>
    
    /**
     * Sends the message text as a URL query parameter on a GET rather than in a body, so Retrofit
     * percent-encodes it into the URL. With a Void result, only the code and msg of the envelope
     * carry meaning for the caller.
     */
    @GET("/api/v1/message/save-message")
    fun addMsg(@Query("message") message:String) : Observable<ResponseData<Void>>
    
    /**
     * messageId names the message being answered and is the same key listMsgReply reads replies
     * by. Both values go in the query string: for example, addReply(7, "ok") requests
     * api/v1/message/save-reply?messageId=7&reply=ok relative to the base URL.
     */
    @GET("api/v1/message/save-reply")
    fun addReply(@Query("messageId") messageId:Long,
                 @Query("reply") reply:String):Observable<ResponseData<Void>>
    
    //用户注册
    @POST("/api/v1/register")
    fun userRegister(@Body body: RegInfo): Observable<ResponseData<Void>>
    
    /********* 登录模块 **********/
    
    //根据手机号+密码登录
    @POST("api/v1/login")
    fun login(@Body body: RequestBody): Observable<ResponseData<LoginInfo>>
    
    //重置密码
    @POST("api/v1/reset/tel")
    fun resetPwd(@Body body: RequestBody): Observable<ResponseData<Map<String, String>>>
    
    //根据手机号+验证码登录
    @POST("api/v1/login/tel")
    fun loginWithCode(@Body body: RequestBody): Observable<ResponseData<LoginInfo>>
    
    /********* 我的模块 **********/
    
    @POST("api/v1/me")
    fun me(@Body body: RequestBody): Observable<ResponseData<UserInfo>>
    
    /********* 工作记录 **********/
    
    //查询工作记录
    @GET("api/v1/work-record/work/find")
    fun getWorkReport(@Query("sectionId") sectionId: String): Observable<ResponseData<WorkReport>>
    
    //上报工作记录
    @POST("api/v1/work-record/work")
    fun reportWork(@Body body: RequestBody): Observable<ResponseData<Map<String, String>>>
    
    //查询工作进度
    @GET("api/v1/work-record/work/stat")
    fun listWorkDetail(@Query("projectId") projectId: String): Observable<ResponseData<Map<String, ArrayList<WorkDetail>>>>
    
    //查询铺轨记录
    @GET("api/v1/work-record/rail/find")
    fun getTrackLayingInfo(@Query("regionId") regionId: String): Observable<ResponseData<TrackLayingInfo>>
    
    //上报铺轨记录
    @POST("/api/v1/work-record/rail")
    fun reportTrackLaying(@Body body: RequestBody): Observable<ResponseData<Map<String, String>>>
    
    //查询累计铺轨进度
    @GET("api/v1/work-record/rail/stat")
    fun listTrackLayingDetail(@Query("projectId") projectId: String): Observable<ResponseData<ArrayList<TrackLayingDetail>>>
    
    /********* 考勤 **********/
    
    //考勤打卡
    @POST("/api/v1/sign-his-data/sign")
    fun attendanceSign(@Body body: RequestBody): Observable<ResponseData<Any>>
    
    //我的考勤数据
    @GET("/api/v1/sign-his-data/sign-by-user")
    fun getMyAttendanceData(@Query("startTime") startTime: String,
                            @Query("endTime") endTime: String): Observable<ResponseData<MyAttendance>>
    
    //查询人员打卡信息
    @GET("/api/v1/sign-his-data/select-by-time")
    fun getAttendanceClockInfo(@Query("time") time: String,
                               @Query("assistUserId") assistUserId: String): Observable<ResponseData<AttendanceClockInfo>>
    
    //查询考勤打卡详情列表
    @GET("api/v1/sign-his-data/page")
    fun listSignData(@Query("pageSize") pageSize: Int,
                     @Query("pageNum") pageNum: Int,
                     @Query("company") company: String,
                     @Query("projectId") projectId: String,
                     @Query("regionId") regionId: String,
                     @Query("sectionId") sectionId: String,
                     @Query("signStatus") signStatus: String,
                     @Query("condition") condition: String,
                     @Query("startTime") startTime: String,
                     @Query("endTime") endTime: String): Observable<ResponseData<Page<Attendance>>>
    
    //查询平均数据统计
    @GET("api/v1/sign-his-data/sign-detail")
    fun getSignDetail(@Query("startTime") start: Long,
                      @Query("endTime") startTime: Long,
                      @Query("project") project: String,
                      @Query("region") regionId: String,
                      @Query("section") sectionId: String): Observable<ResponseData<Sign>>
    
    //签到数据统计
    @GET("api/v1/sign-his-data/sign-statistics")
    fun attendanceStatistics(@Query("project") project: String,
                             @Query("startTime") startTime: String,
                             @Query("status") status: Int): Observable<ResponseData<List<AttendanceStatistic>>>
    
    //签到率
    @GET("api/v1/sign-his-data/sign-rate")
    fun attendanceRate(@Query("project") project: String,
                       @Query("startTime") startTime: String,
                       @Query("endTime") endTime: String): Observable<ResponseData<List<AttendanceRate>>>
    
    //获取签到时间
    @GET("/api/v1/sign-his-data/get-sign-time")
    fun getSignTime(): Observable<ResponseData<SignTime>>
    
    /********* 公共 **********/
    
    //查询公司信息
    @GET("/api/v1/company-info/filter")
    fun listCompany(@Query("hasPerm") hasPerm: Boolean = true): Observable<ResponseData<ArrayList<WorkCompany>>>
    
    //查询项目信息
    @GET("/api/v1/project/filter")
    fun listProject(@Query("hasPerm") hasPerm: Boolean = true): Observable<ResponseData<ArrayList<WorkCompany>>>
    
    //查询三级区域信息
    @GET("api/v1/project-region/full/filter")
    fun listProjectRegion(@Query("hasPerm") hasPerm: Boolean = true): Observable<ResponseData<ArrayList<TertiaryArea>>>
    
    //查询个人档案信息
    @GET("api/v1/user/find-card/{cardNo}")
    fun queryUser(@Path("cardNo") cardId: String): Observable<ResponseData<SearchUserInfo>>
    
    //上传图片
    @Multipart
    @POST("/api/v1/system/upload/img")
    fun uploadImg(@Part file: List<MultipartBody.Part>): Observable<ResponseData<String>>
    
    //巡检上报二维码扫描
    @POST("/api/v1/patrol-his-data/scan")
    fun patrol(@Body mapInfo: PatrolRequest): Observable<ResponseData<Void>>
    
    //获取当前巡检区域
    @GET("api/v1/patrol-his-data/stat/point")
    fun listLineRecord(@Query("date") date: String, @Query("lineName") lineName: String): Observable<ResponseData<ArrayList<LineRecord>>>
    
    //获取当前巡检日志
    @GET("api/v1/patrol-his-data/stat/user")
    fun listInspectionRecordUser(@Query("date") date: String, @Query("userName") userName: String): Observable<ResponseData<ArrayList<InspectionUserInfo>>>
    
    //位置确认
    @GET("/api/v1/location/confirm")
    fun getLocationConfirm(@Query("latitude") latitude: String,
                           @Query("longitude") longitude: String): Observable<ResponseData<LocationConfirm>>
    
    /********* 工作流 **********/
    
    //获取待办流程列表
    @GET("api/v1/biz/flow/backlog")
    fun getFlow(@QueryMap params: Map<String, String>): Observable<ResponseData<Page<WaitCheck>>>
    
    //获取已办流程列表
    @GET("api/v1/biz/flow/done")
    fun getDone(@QueryMap params: Map<String, String>): Observable<ResponseData<Page<Record>>>
    
    //获取待办流程列表（无查询参数）
    @GET("api/v1/biz/flow/backlog")
    fun listUpComming(): Observable<ResponseData<Page<UpComming>>>
    
    //获取待办流程详情
    @GET("/api/v1/biz/flow/query-done/{id}")
    fun getProblemDetail(@Path("id") id: String): Observable<ResponseData<ProblemDetail>>
    
    //处理流程
    @POST("/api/v1/biz/flow/complete")
    fun dealApprove(@Body dealRequest: DealRequest): Observable<ResponseData<Void>>
    
    //人员调动
    @POST("api/v1/user/fold")
    fun personnelTransfer(@Body info: RequestBody): Observable<ResponseData<Map<String, String>>>
    
    //查询指定公司下的所有人员
    @GET("/api/v1/user/list/by-company")
    fun getPersons(@Query("companyId") companyId: String): Observable<ResponseData<List<PersonBean>>>
    
    //人员信息查询
    @GET("/api/v1/user/page")
    fun listUserMessage(@QueryMap params: Map<String, String>): Observable<ResponseData<Page<PersonnelArchives>>>
    
    //删除指定人员
    @POST("/api/v1/user/callout/{id}")
    fun deletePerson(@Path("id") id: Long): Observable<ResponseData<Void>>
    
    //获取问题/审批/方案/周计划流程数据
    @GET("/api/v1/biz/flow/query-done/{id}")
    fun getCheckDetail(@Path("id") id: String): Observable<ResponseData<CheckDetail>>
    
    //获取问题跟踪列表
    @GET("/api/v1/biz/flow/problem/backlog")
    fun getProblemList(@QueryMap params: Map<String, String>): Observable<ResponseData<Page<ProblemFollowUp>>>
    
    //获取问题类型
    @GET("/api/v1/problem/type/filter")
    fun getProblemTypeFilter(): Observable<ResponseData<ArrayList<Map<String, String>>>>
    
    //获取责任专业类型
    @GET("/api/v1/problem/major/filter")
    fun getProblemMajorFilter(): Observable<ResponseData<ArrayList<Map<String, String>>>>
    
    //添加问题
    @POST("/api/v1/problem/insert")
    fun problemInsert(@Body body: RequestBody): Observable<ResponseData<Map<String, String>>>
    
    //问题管理 - 搜索
    @GET("/api/v1/problem/page")
    fun problemQueryList(@QueryMap params: Map<String, String>): Observable<ResponseData<Page<ProblemQueryData>>>
    
    //问题管理 - 问题详情
    @GET("/api/v1/problem/detail/{id}")
    fun getProblemDetailForQuery(@Path("id") id: String): Observable<ResponseData<ProblemDetail>>
    
    //查询工区数据
    @GET("/api/v1/work-area/filter")
    fun problemArea(@Query("projectId") projectId: String): Observable<ResponseData<ArrayList<Area>>>
    
    //获取周计划流程详细数据
    @GET("/api/v1/biz/flow/query-done/{id}")
    fun getWeekPlanDetail(@Path("id") id: String): Observable<ResponseData<WeekPlanDetail>>
    
    //获取审批详细数据
    @GET("/api/v1/biz/flow/query/form/{id}")
    fun getApproveReasons(@Path("id") id: String): Observable<ResponseData<ApproveReasons>>
    
    //获取审批当前流程
    @GET("/api/v1/biz/flow/time-axis/{id}")
    fun dealApproveProcess(@Path("id") id: String): Observable<ResponseData<List<ApproveProcessItem>>>
    
    //获取工作面
    @POST("/api/v1/project-region/tree/{projectId}/true")
    fun getWorkArea(@Path("projectId") projectId: String): Observable<ResponseData<WorkArea>>
    
    //获取系统字典
    @GET("/api/v1/system/dict")
    fun getSystemDict(@Query("dictCode") dictCode: String): Observable<ResponseData<ArrayList<Map<String, String>>>>
    
    /**
     * Defaults set status to 1 and order to descending when omitted. sectionId has no default and
     * sits between them, so a caller who skips status must pass sectionId by name. sectionId is
     * sent under the query name code: for example, listWorkOrder(20, 1, sectionId = "A") requests
     * api/v1/work-visa/page?pageSize=20&pageNum=1&status=1&code=A&order=descending.
     */
    @GET("api/v1/work-visa/page")
    fun listWorkOrder(@Query("pageSize") pageSize: Int,
                      @Query("pageNum") pageNum: Int,
                      @Query("status") status: Int = 1,
                      @Query("code") sectionId: String,
                      @Query("order") order: String = "descending"): Observable<ResponseData<Page<WorkOrder>>>
    
    /**
     * Uses the same work-visa prefix as listWorkOrder, but the id is placed in the path and the
     * reply's data is a single WorkOrderDetail rather than a Page. Retrofit percent-encodes the id
     * before inserting it.
     */
    @GET("api/v1/work-visa/{id}")
    fun getWorkOrderDetail(@Path("id") id: String): Observable<ResponseData<WorkOrderDetail>>
    
    /**
     * Sends order=descending unless the caller passes another value. pageNum and pageSize go
     * through unchanged, so the server decides whether pages count from 0 or 1 and how large a
     * page may be.
     */
    @GET("api/v1/message/select/message-by-page")
    fun listMessage(@Query("pageSize") pageSize: Int,
                    @Query("pageNum") pageNum: Int,
                    @Query("order") order: String = "descending"): Observable<ResponseData<Page<Message>>>
    
    /**
     * Unlike listMessage, this call is not paged: all replies for one message come back in a
     * single ArrayList, keyed by the same messageId that addReply writes under.
     */
    @GET("api/v1/message/select/reply-by-page")
    fun listMsgReply(@Query("messageId") messageId: Long): Observable<ResponseData<ArrayList<Reply>>>
    
    
    /********** 体温打卡 **********/
    
    @POST("/api/v1/daily-temperature/submit")
    fun submitTemperature(@Query("userId") userId: Long,
                          @Query("temperature") temperature: Float,
                          @Query("measurementTime") time: Long,
                          @Query("regionId") regionId: Long,
                          @Query("regionName") regionName: String,
                          @Query("companyId") companyId: Long): Observable<ResponseData<String>>
    
    
    /**
     * Takes no arguments and sends no fields, so the request names nothing to confirm. Because PUT
     * requires a body, Retrofit sends an empty one. The reply data is read as a String.
     */
    @PUT("/api/v1/daily-temperature/confirm")
    fun temperatureConfirm(): Observable<ResponseData<String>>
    
    
    /**
     * pageNum is declared before pageSize, the reverse of listSignData and listWorkOrder, so
     * positional calls must follow this order. All four values are always sent: isNormal is an
     * integer filter and theDay is a day string in the format the server expects.
     */
    @GET("/api/v1/daily-temperature/user-page")
    fun temperatureRecord(@Query("pageNum") pageNum: Int,
                          @Query("pageSize") pageSize: Int,
                          @Query("isNormal") isNormal: Int,
                          @Query("theDay") theDay: String): Observable<ResponseData<Page<TemperatureRecordItem>>>
    
    
    /**
     * Calls the same path as temperatureRecord but sends only name, with no paging or day filter.
     * The converter reads data as a plain ArrayList here instead of a Page object, so the two
     * methods expect different shapes from the same endpoint.
     */
    @GET("/api/v1/daily-temperature/user-page")
    fun temperatureSearch(@Query("name") name: String): Observable<ResponseData<ArrayList<TemperatureRecordItem>>>
    
}
