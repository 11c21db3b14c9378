/*
 * Holds one plan record: ids and names for applicant, company, project, region and section, create
 * and modify audit fields, a list of PlanDetailItem rows, and two parallel review groups prefixed
 * gldw and jl, each with its own status, result, remark, reject reason, time and user.
 */
package org.bridato.manager.data

/**
 * Every property defaults to 0, an empty string or a new empty list, so the JVM also gets a
 * no-argument constructor and a partly filled instance holds no nulls. The generated copy shares
 * the same items list instead of cloning it.
 */
data class WeekPlanDetail(
        var applyId: Long = 0,
        var applyName: String = "",
        var applyTime: Long = 0,
        var companyId: String = "",
        var companyName: String = "",
        var createTime: Long = 0,
        var createUser: String = "",
        var deleted: Int = 0,
        var gldwRejectReason: String = "",
        var gldwRemark: String = "",
        var gldwResult: String = "",
        var gldwStatus: Int = 0,
        var gldwTime: Long = 0,
        var gldwUser: String = "",
        var id: Long = 0,
        var items: ArrayList<PlanDetailItem> = ArrayList(),
        var jlRejectReason: String = "",
        var jlRemark: String = "",
        var jlResult: String = "",
        var jlStatus: Int = 0,
        var jlTime: Long = 0,
        var jlUser: String = "",
        var modifyTime: Long = 0,
        var modifyUser: String = "",
        var name: String = "",
        var processId: String = "",
        var projectId: Long = 0,
        var projectName: String = "",
        var regionId: Long = 0,
        var regionName: String = "",
        var sectionId: Long = 0,
        var sectionName: String = "",
        var status: Int = 0,
        var statusName: String = ""
)
