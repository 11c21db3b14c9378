/*
 * Drives an attendance clock-in screen: it shows today's date, loads the sign-time window and
 * today's sign records through the view model, and redraws the start and end blocks to match how
 * many signs exist. While fewer than two signs exist, it finds the device location (GPS check,
 * then permission, then a cached fix or one live update), reverse-geocodes it on a background
 * thread and asks the view model whether the point is in range. The range reply sets locationId
 * and styles the pending button as a normal or out-of-range sign. Clicks reach submitSign through
 * AttendanceClickListener, and a success reported on loadingLiveData reloads everything, which
 * restarts the cycle.
 */
package org.bridato.manager.mvvm.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.base.common.mvvm.ext.color
import app.shared.common.util.time.format.ext.formatTime

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.bridato.manager.mvvm.view.activity.base.BaseActivity
import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel

import org.bridato.manager.R

/**
 * 考勤打卡
 */
@SuppressLint("MissingPermission")
@AndroidEntryPoint
class AttendanceClockActivity : Hilt_AttendanceClockActivity<AttendanceClockViewModel>(R.layout.activity_attendance_clock) {

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.top_toolbar)
    }

    override fun getTitleResId(): Int {
        return R.string.title_attendance_clock
    }

    override fun getViewModelClass(): Class<AttendanceClockViewModel> {
        return AttendanceClockViewModel::class.java
    }

    /**
     * Assigned in requestLocation and null before that, which is why onActivityResult and
     * onDestroy reach it through safe calls.
     */
    private var locationManager: LocationManager? = null
    /**
     * Server id of the last in-range confirmation; 0 means none, and submitSign then sends the
     * sign as out of range (leaveOrOut 2).
     */
    private var locationId = 0L
    /**
     * Refreshed from each clock record; while true the range observer leaves the sign button
     * images alone.
     */
    private var isLeave = false
    /**
     * Number of today's sign records; 0 makes location replies style the start block, any other
     * value styles the end block, and 2 stops further location lookups.
     */
    private var signCount = 0
    /**
     * Kept as text because it is passed unchanged to the view model; stays empty until a location
     * is read.
     */
    private var longitude = ""
    private var latitude = ""
    /**
     * Last successfully geocoded address line; a failed lookup leaves the previous value, and
     * every sign sends whatever is stored here.
     */
    private var address = ""

    override fun initViews() {
        // 我的考勤
        findViewById<TextView>(R.id.tv_action_menu).apply {
            setText(R.string.my_attendance)
            // Kind 0 makes the listener open MyAttendanceActivity.
            setOnClickListener(AttendanceClickListener(0, this@AttendanceClockActivity))
        }
        // 当前日期
        findViewById<TextView>(R.id.tv_time_attendance_clock).apply {
            val calendar = Calendar.getInstance()
            // The date is taken in a fixed GMT+8 zone, not the device zone, so a device in another
            // zone can show a different day than its own clock.
            calendar.timeZone = TimeZone.getTimeZone("GMT+8:00")
            val year = calendar[Calendar.YEAR].toString()
            // Calendar months are zero-based, so January, stored as 0, is shown as 1.
            val month = (calendar[Calendar.MONTH] + 1).toString()
            val day = calendar[Calendar.DAY_OF_MONTH].toString()
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; for example Wednesday is 4 and
            // maps to 三, while Sunday maps to 天.
            val week = when (val dayOfWeek = calendar[Calendar.DAY_OF_WEEK].toString()) {
                "1" -> "天"
                "2" -> "一"
                "3" -> "二"
                "4" -> "三"
                "5" -> "四"
                "6" -> "五"
                "7" -> "六"
                else -> dayOfWeek
            }
            // Month and day are not zero-padded, so month 3 and day 5 appear as year-3-5.
            text = "$year-$month-$day  星期$week"
        }

        // All three views share one kind-1 listener, which tells them apart by comparing the
        // clicked view with findViewById results.
        setOnClickListeners(
            arrayOf<View>(
                findViewById<TextView>(R.id.tv_vacate),
                findViewById<ImageView>(R.id.iv_work_start),
                findViewById<ImageView>(R.id.iv_work_end)
            ),
            AttendanceClickListener(1, this@AttendanceClockActivity)
        )

        // Results of this first load arrive through the observers registered in observeViewModel.
        loadAttendanceInfo()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // If viewModel is null no observer is registered and the screen keeps its layout defaults.
        viewModel?.run {
            // 打卡时间段
            signTimeLiveData.observe(this@AttendanceClockActivity) { signTime ->
                // 根据打卡时间段显示背景图片
                findViewById<TextView>(R.id.tv_clock_time_frame).setText(if (signTime.timeFrame == 1) R.string.attendance_clock_day else R.string.attendance_clock_night)
                // A timeFrame of 1 selects the day text and background; any other value selects
                // night.
                findViewById<ConstraintLayout>(R.id.cl_clock_attendance_clock).setBackgroundResource(if (signTime.timeFrame == 1) R.drawable.bg_attendance_day else R.drawable.bg_attendance_night)
                findViewById<TextView>(R.id.tv_clock_vacate).text = getString(
                    R.string.attendance_clock_time_interval,
                    signTime.byDayFirst,
                    signTime.byDayLast
                )
            }

            // 打卡记录
            clockInfoLiveData.observe(this@AttendanceClockActivity) { data ->
                isLeave = data.isLeave == 1
                // When on leave the leave button shows its done text and is disabled so it cannot
                // be sent again.
                findViewById<TextView>(R.id.tv_vacate).run {
                    setText(if (isLeave) R.string.attendance_vacated else R.string.attendance_vacate_report)
                    isEnabled = !isLeave
                }
                if (isLeave) {
                    findViewById<ImageView>(R.id.iv_work_start).run {
                        setImageResource(R.drawable.circle_solid_gray)
                        isEnabled = false
                    }
                    findViewById<ImageView>(R.id.iv_work_end).run {
                        setImageResource(R.drawable.circle_solid_gray)
                        isEnabled = false
                    }
                }

                val signList = data.signHisDataDtos
                // signCount drives both the start-block branch below and the end-block when;
                // counts above 2 take the signed-start branch but match no end-block case.
                signCount = signList.size
                // With no signs the start block shows its clock-in prompt and every end-block view
                // and out-of-range marker is hidden.
                if (signCount == 0) {
                    // 上班打卡
                    findViewById<View>(R.id.view_work_start).setBackgroundResource(R.drawable.circle_solid_blue)
                    findViewById<TextView>(R.id.tv_work_start_time).setText(R.string.attendance_clock_work_start)
                    findViewById<Group>(R.id.group_work_start_block).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_work_start_address).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_work_end_address).visibility = View.GONE
                    findViewById<Group>(R.id.group_work_end).visibility = View.GONE
                    findViewById<Group>(R.id.group_work_end_block).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_attendance_block_out_start).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_attendance_block_out_end).visibility = View.GONE
                } else {
                    // 上班已打卡
                    findViewById<View>(R.id.view_work_start).setBackgroundResource(R.drawable.circle_solid_gray)
                    // The first record is taken as the start sign and the second as the end sign,
                    // relying on the order of the server list.
                    val signStart = signList[0]
                    findViewById<TextView>(R.id.tv_work_start_time).text = getString(
                        R.string.attendance_work_start_time,
                        signStart.collectTime.formatTime()
                    )
                    findViewById<TextView>(R.id.tv_work_start_address).apply {
                        visibility = View.VISIBLE
                        text = signStart.address
                    }
                    findViewById<TextView>(R.id.tv_attendance_block_out_start).visibility =
                        if (signStart.isOut == 1) View.VISIBLE else View.GONE
                    // INVISIBLE instead of GONE keeps the block's space so the surrounding layout
                    // does not shift.
                    findViewById<Group>(R.id.group_work_start_block).visibility =
                        View.INVISIBLE
                }
                // Case 1 opens the end block for signing, case 2 shows the end sign as done; other
                // counts leave the end block as it was.
                when (signCount) {
                    // 下班未打卡
                    1 -> {
                        findViewById<View>(R.id.view_work_end).setBackgroundResource(R.drawable.circle_solid_blue)
                        findViewById<TextView>(R.id.tv_work_end_time).setText(R.string.attendance_clock_work_end)
                        findViewById<Group>(R.id.group_work_end).visibility = View.VISIBLE
                        findViewById<Group>(R.id.group_work_end_block).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_attendance_block_out_end).visibility =
                            View.GONE
                    }
                    // 下班已打卡
                    2 -> {
                        val signEnd = signList[1]
                        findViewById<View>(R.id.view_work_end).setBackgroundResource(R.drawable.circle_solid_gray)
                        findViewById<TextView>(R.id.tv_work_end_time).text = getString(
                            R.string.attendance_work_end_time,
                            signEnd.collectTime.formatTime()
                        )
                        findViewById<TextView>(R.id.tv_work_end_address).apply {
                            visibility = View.VISIBLE
                            text = signEnd.address
                        }
                        findViewById<Group>(R.id.group_work_end).visibility = View.VISIBLE
                        findViewById<Group>(R.id.group_work_end_block).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_attendance_block_out_end).visibility =
                            if (signEnd.isOut == 1) View.VISIBLE else View.GONE
                    }
                }
                // A location is only needed while a sign remains; for example signCount 1 starts a
                // lookup for the end sign, while 2 starts none.
                if (signCount != 2) {
                    requestLocation()
                }
            }

            // 是否在打卡范围内
            locationConfirmLiveData.observe(this@AttendanceClockActivity) { data ->
                val out = !data.isLocation
                if (out) {
                    locationId = 0L
                    if (signCount == 0) {
                        findViewById<TextView>(R.id.tv_work_start_located).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tv_work_start_location).apply {
                            visibility = View.INVISIBLE
                            setTextColor(color(R.color.text333333))
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            // The out-of-range text uses the locally geocoded address field,
                            // whereas the in-range branch shows the address the server returned.
                            text = getString(R.string.attendance_clock_now_located, address)
                        }
                        // When on leave the button keeps the gray image set by the clock record
                        // observer.
                        if (!isLeave) findViewById<ImageView>(R.id.iv_work_start).setImageResource(R.drawable.circle_solid_green_gradient)
                        findViewById<TextView>(R.id.tv_clock_work_start).setText(R.string.attendance_block_out)
                    } else {
                        findViewById<TextView>(R.id.tv_work_end_located).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_work_end_location).apply {
                            visibility = View.INVISIBLE
                            setTextColor(color(R.color.text333333))
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            text = getString(R.string.attendance_clock_now_located, address)
                        }
                        if (!isLeave) findViewById<ImageView>(R.id.iv_work_end).setImageResource(R.drawable.circle_solid_green_gradient)
                        findViewById<TextView>(R.id.tv_clock_work_end).setText(R.string.attendance_block_out)
                    }
                }
                if (!out) {
                    // Only an in-range confirmation sets locationId; an out-of-range result resets it.
                    locationId = data.id
                    if (signCount == 0) {
                        findViewById<TextView>(R.id.tv_work_start_located).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_work_start_location).apply {
                            visibility = View.VISIBLE
                            setTextColor(color(R.color.text999999))
                            setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.circle_solid_blue,
                                0,
                                0,
                                0
                            )
                            // data.address comes from the range reply, not from the geocoder.
                            text = getString(R.string.attendance_clock_location, data.address)
                        }
                        if (!isLeave) findViewById<ImageView>(R.id.iv_work_start).setImageResource(R.drawable.circle_solid_blue_gradient)
                        findViewById<TextView>(R.id.tv_clock_work_start).setText(R.string.attendance_clock_work_start)
                    } else {
                        findViewById<TextView>(R.id.tv_work_end_located).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_work_end_location).apply {
                            visibility = View.VISIBLE
                            setTextColor(color(R.color.text999999))
                            setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.circle_solid_blue,
                                0,
                                0,
                                0
                            )
                            text = getString(R.string.attendance_clock_location, data.address)
                        }
                        if (!isLeave) findViewById<ImageView>(R.id.iv_work_end).setImageResource(R.drawable.circle_solid_blue_gradient)
                        findViewById<TextView>(R.id.tv_clock_work_end).setText(R.string.attendance_clock_work_end)
                    }
                }
            }

            // 打卡操作需要重新获取数据
            loadingLiveData.observe(this@AttendanceClockActivity) { suc ->
                if (suc) {
                    // Reloading fetches the new record, which again calls requestLocation when a
                    // sign is still open.
                    loadAttendanceInfo()
                }
            }
        }
    }

    /**
     * 获取位置信息
     */
    fun requestLocation() {
        // Assigned before any early return, so onActivityResult can test GPS on it after the
        // settings screen.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Without GPS the user is sent to the system location settings and nothing else happens
        // here. Returning to this screen retries once GPS is on.
        if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showToast("请开启GPS导航...")
            // 返回开启GPS导航设置界面
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0)
            return
        }
        // 获取位置提供器，GPS、Network
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_FINE //高精度
        criteria.isSpeedRequired = false //无需速度要求
        criteria.isCostAllowed = false //不允许付费
        criteria.isBearingRequired = false //不需要方位要求
        criteria.isAltitudeRequired = false //无需海拔要求
        criteria.powerRequirement = Criteria.POWER_LOW //低功耗
        locationManager!!.getBestProvider(criteria, true)

        // 检查是否有位置权限
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 100 is matched in onRequestPermissionsResult, which calls
            // requestLocation again only when access was granted.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 100
            )
            // Nothing else runs until the permission dialog answers; the retry happens in
            // onRequestPermissionsResult.
            return
        }
        // Only enabled providers are scanned, and each may return a cached fix or null.
        val providers = locationManager!!.getProviders(true)
        var location: Location? = null
        //循环检索位置提供器，获取精准度最高的经纬度信息
        for (it in providers) {
            // Providers with no cached fix are skipped.
            val lastKnownLocation = locationManager!!.getLastKnownLocation(it) ?: continue
            // A smaller accuracy value is a tighter radius, so fixes of 30 m and 12 m leave the 12
            // m fix chosen.
            if (location == null || lastKnownLocation.accuracy < location.accuracy) location =
                lastKnownLocation
        }

        // With no cached fix location?.latitude is null and toString gives the text null; the
        // listener overwrites both fields once a live fix arrives.
        latitude = location?.latitude.toString()
        longitude = location?.longitude.toString()
        Log.i("getLocation", "$longitude, $latitude")

        // A cached fix is resolved at once; otherwise GPS updates are requested every 5000 ms or
        // 10 m, and the listener stops them after the first fix.
        if (location != null) {
            resolveAddress(location)
        } else {
            // 请求位置更新
            locationManager!!.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                5000,
                10f,
                locationListener
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any granted entry counts, so coarse access alone is enough to retry.
        if (requestCode == 100 && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            // Re-entry after the permission dialog closes, only when access was granted.
            requestLocation()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the settings screen opened above; if GPS is still off nothing happens.
        if (requestCode == 0 && locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
            requestLocation()
        }
    }

    override fun onDestroy() {
        // Removing updates here stops a pending GPS request from calling back after the activity
        // is destroyed.
        locationManager?.removeUpdates(locationListener)
        super.onDestroy()
    }

    /**
     * 位置变化监听事件
     */
    private val locationListener: LocationListener by lazy { LocationListener {
        // The fields are updated before resolveAddress, which reads them on the UI thread for the
        // range check.
        latitude = it.latitude.toString()
        longitude = it.longitude.toString()
        resolveAddress(it)
        // 停止该监听
        locationManager?.removeUpdates(locationListener)
    } }

    /**
     * 解析地址
     */
    fun resolveAddress(location: Location?) {
        // A null location ends here with no toast and no range check.
        if (location == null) return
        // Results are posted back with runOnUiThread because they update views, the address field
        // and the view model call.
        Thread {
            // Starts empty so a failed or empty lookup is reported as a failure below.
            var addressText: String? = ""
            val latitude = location.latitude
            val longitude = location.longitude
            if (latitude != null && longitude != null) {
                val geocoder = Geocoder(this, Locale.getDefault())
                try {
                    // The geocoder is a network lookup and can block, so it runs on a background thread.
                    // An IOException leaves addressText empty, but the range check below still runs.
                    val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                    // At most one result is requested, and only its first address line is used.
                    if (addresses.size > 0) {
                        val address = addresses[0]
                        Log.i("getAddress", address.toString())
                        addressText = address.getAddressLine(0)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            runOnUiThread {
                Log.i("getLocation", addressText.toString())
                // A failed lookup shows a toast but keeps the previous address, and the range
                // check still runs.
                if (addressText.isNullOrEmpty()) {
                    showToast("获取地址失败")
                } else address = addressText
                // These are the activity's string fields, not the local doubles above; both must
                // be non-empty before the range check is asked.
                if (this@AttendanceClockActivity.latitude.isNotEmpty() && this@AttendanceClockActivity.longitude.isNotEmpty()) {
                    viewModel?.getLocationConfirm(
                        this@AttendanceClockActivity.latitude,
                        this@AttendanceClockActivity.longitude
                    )
                } else showToast("获取地址失败")
            }
        }.start()
    }

    /**
     * 初始化基础信息
     */
    fun loadAttendanceInfo() {
        // 打卡时间界限和起止日期
        viewModel?.getSignTime()
        // 当前时间的打卡记录
        viewModel?.getAttendanceClockInfo("${System.currentTimeMillis()}")
    }

    /**
     * 提交考勤打卡信息
     */
    fun submitSign(
        start: Boolean, vacate: Boolean,
    ) {
        val longitude = this@AttendanceClockActivity.longitude
        val latitude = this@AttendanceClockActivity.latitude
        // Sign codes: 0 for leave, 1 for start and 2 for end, with leave taking priority over
        // start.
        val sign = if (vacate) 0 else if (start) 1 else 2
        val address = this@AttendanceClockActivity.address
        // leaveOrOut is 1 for leave, 2 when no in-range id is held and 0 otherwise; for example a
        // start sign out of range sends sign 1, locationId 0 and leaveOrOut 2.
        var leaveOrOut = 0
        if (vacate) {
            leaveOrOut = 1
        } else if (locationId == 0L) {
            leaveOrOut = 2
        }
        // The stored fields are sent as they are, including before any location has been found.
        viewModel?.attendanceSign(latitude, longitude, sign, address, locationId, leaveOrOut)
    }

    /**
     * 点击监听事件
     */
    class AttendanceClickListener(
        private val kind: Int,
        private val owner: Any
    ) : View.OnClickListener {
        /**
         * owner is typed Any and cast in each branch, so kinds 0 and 1 expect an
         * AttendanceClockActivity; any other kind does nothing.
         */
        override fun onClick(v: View?) {
            when (kind) {
                // 我的考勤模块
                0 -> {
                    (owner as AttendanceClockActivity).startActivity(
                        Intent(owner, MyAttendanceActivity::class.java)
                    )
                }
                // 考勤打卡模块
                1 -> {
                    (owner as AttendanceClockActivity).apply {
                        // The clicked view is matched against fresh findViewById results; a view
                        // that is none of the three does nothing.
                        when (v) {
                            // The leave button signs as leave; the start and end images sign as
                            // start and end, with no leave flag.
                            findViewById<TextView>(R.id.tv_vacate) -> submitSign(false, true)
                            findViewById<ImageView>(R.id.iv_work_start) -> submitSign(true, false)
                            findViewById<ImageView>(R.id.iv_work_end) -> submitSign(false, false)
                        }
                    }
                }
            }
        }
    }

    companion object {

        const val DEFAULT_INT = 0
    }
}
