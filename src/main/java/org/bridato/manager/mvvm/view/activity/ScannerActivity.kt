/*
 * Hosts a barcode capture fragment and acts on each decoded text. In patrol mode (type extra
 * "app:m:patrol:scan") it first collects a location and a street address, then submits a
 * PatrolRequest through the view model. Otherwise it opens WorkOrderDetailActivity with the
 * decoded text as "id". requestLocation may detour through the GPS settings screen (code 0) or the
 * permission dialog (code 100), and it is re-entered from onActivityResult or
 * onRequestPermissionsResult. The location path writes latitude, longitude and address, and
 * onAnalyzeSuccess reads them, so a scan that arrives before they are set is rejected with a
 * toast.
 */
package org.bridato.manager.mvvm.view.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils

import java.io.IOException
import java.util.Locale

import kotlinx.android.synthetic.main.activity_scanner.*

import org.bridato.manager.data.PatrolRequest
import org.bridato.manager.mvvm.view.activity.base.FullScreenActivity
import org.bridato.manager.mvvm.viewmodel.ScanViewModel

import org.bridato.manager.R

class ScannerActivity : Hilt_ScannerActivity<ScanViewModel>(R.layout.activity_scanner), CodeUtils.AnalyzeCallback {

    /**
     * Created lazily so that onCreate can set its arguments and callback before the fragment is
     * added to the container.
     */
    private val captureFragment: CaptureFragment
            by lazy(::CaptureFragment)

    private var locationManager: LocationManager? = null
    /**
     * A value of 0.0 means no fix yet; onAnalyzeSuccess and resolveAddress treat either coordinate
     * equal to 0.0 as missing.
     */
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0

    /**
     * Tracks the light state so each tap can toggle it and onDestroy can switch it off.
     */
    private var flashOn: Boolean = false

    /**
     * Stays empty until geocoding yields a first address line; patrol submission is refused while
     * it is empty.
     */
    private var address:String = ""

    private var scanResult = ""

    /**
     * Only the exact value "app:m:patrol:scan" enables location and patrol submission; any other
     * value, including a missing extra (which becomes ""), sends scans to work order details.
     */
    private var type = ""

    override fun onAnalyzeFailed() {}

    override fun getViewModelClass(): Class<ScanViewModel> {
        return ScanViewModel::class.java
    }

    override fun initViews() {
        type = intent.getStringExtra("type") ?: ""
        val flash:TextView = tv_open_flight
        flash.setOnClickListener {
            // Each tap flips flashOn and passes the new state to CodeUtils.isLightEnable.
            val on = if (!flashOn){
                CodeUtils.isLightEnable(true)
                true
            }else{
                CodeUtils.isLightEnable(false)
                false
            }
            flashOn = on
        }

        viewModel?.run {
            // Only a true emission is acted on: it shows the success toast and closes the scanner,
            // while false is ignored.
            loadingLiveData?.observe(this@ScannerActivity, Observer {
                if(it) {
                    showToast(getString(R.string.patrol_success))
                    this@ScannerActivity.finish()
                }
            })
        }

        // Location is requested as the screen starts so that coordinates and address can be ready
        // before the first code is decoded.
        if (type == "app:m:patrol:scan") {
            requestLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments and the analyze callback are set before the transaction commits; replace
        // swaps out whatever is already in cl_content.
        captureFragment.arguments = Bundle().apply {
            putInt("layout_id", R.layout.capture)
        }

        captureFragment.setAnalyzeCallback(this)

        supportFragmentManager.beginTransaction()
            .replace(R.id.cl_content, captureFragment).commit()
    }

    /**
     * 获取当前位置
     */
    private fun requestLocation() {

        // 获取到系统的位置服务
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // 检测GPS是否可用，手机的GPS可能被关闭了，或者其他原因
        if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {// 提示用户打开GPS导航
            // Returning here means no location is read on this call; onActivityResult calls
            // requestLocation again when the settings screen closes with GPS enabled.
            showToast("请开启GPS导航...")
            // 返回开启GPS导航设置界面
            startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                0
            )

            return
        }

        // 设置检索条件
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_FINE // 精确定位
        criteria.isSpeedRequired = false
        criteria.isCostAllowed = false
        criteria.isBearingRequired = false
        criteria.isAltitudeRequired = false
        criteria.powerRequirement = Criteria.POWER_LOW // 低耗电

        locationManager!!.getBestProvider(criteria, true)

        //未授予定位权限时动态申请
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            //不具有获取权限，需要进行权限申请
            ActivityCompat.requestPermissions(this, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), 100)
            // The permission result comes back through onRequestPermissionsResult with code 100,
            // which calls requestLocation again once a permission is granted.
            return
        } else {
            //具有权限
            val providers = locationManager!!.getProviders(true)
            // Keeps the most accurate cached fix across all enabled providers. For example, GPS at
            // 12 m and network at 40 m yields the GPS fix; a provider with no cached fix is
            // skipped.
            var result: Location? = null
            for (provider:String in providers){
                val location  = locationManager?.getLastKnownLocation(provider)
                if (location!=null){
                    if (result==null||location.accuracy<result.accuracy){
                        result = location
                    }
                }
            }
            // With no cached fix, both coordinates stay 0.0 until the listener delivers one.
            latitude = result?.latitude ?: 0.0
            longitude = result?.longitude ?: 0.0

            Log.i("getLocation", "$longitude, $latitude")

            //没有以前的定位信息时请求GPS定位更新，否则直接解析地址
            if (result == null) {
                // Asks GPS for updates at most every 5000 ms or 10 m of movement; the listener
                // removes them after the first fix.
                locationManager?.run {
                    requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        5000,
                        10f,
                        locationListener
                    )
                }

            }else{
                resolveAddress(result)
            }
        }
    }

    private val locationListener = object : LocationListener{
        // The fix is stored and geocoded before updates are removed, so only the first delivered
        // location is used.
        override fun onLocationChanged(location: Location) {
            showLocation(location)
            stopLocate()
        }
    }

    /**
     * 停止定位
     */
    private fun stopLocate() {
        // Called from both the listener and onDestroy; it does nothing if requestLocation never
        // ran.
        if (locationManager != null){
            locationManager?.removeUpdates(locationListener)
        }
    }

    private fun showLocation(location: Location?) {
        // A null location leaves the earlier coordinates in place, and resolveAddress then returns
        // early.
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        }
        resolveAddress(location)
    }

    private fun resolveAddress(location: Location?) {
        if (location == null){
            return
        }
        // These locals shadow the fields. The geocoder uses the fix passed in, while the final
        // check below reads the fields.
        val latitude: Double = location.latitude
        val longitude: Double = location.longitude

        var result: String? = ""
        //可以将经纬度变成相应位置的详细地址
        //地理编码
        if (latitude != null && longitude != null) {
            val geocoder = Geocoder(this, Locale.getDefault())
            try {
                //最多返回一个地址
                val addresses: List<Address> = geocoder.getFromLocation(latitude, longitude, 1)
                if (addresses.size > 0) { val address: Address = addresses[0]
                    Log.i("getAddress", address.toString())
                    result = address.getAddressLine(0)
                }
            }catch (e: IOException) { e.printStackTrace() }
        }
        Log.i("getLocation", result.toString())
        // A missing or empty first line keeps any earlier stored address, so address is only ever
        // replaced by a non-empty value.
        if (result.isNullOrEmpty()) {
            showToast("获取地址失败")
        } else {
            address = result
        }

        // A coordinate of exactly 0.0 counts as no fix, so this toast can appear even when an
        // address was found.
        if(this.latitude == 0.0 || this.longitude == 0.0) {
            showToast("获取地址失败")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A single grant, fine or coarse, restarts the location flow. A full denial leaves patrol
        // scans rejected for missing location.
        if (requestCode == 100 && grantResults.any { it == PackageManager.PERMISSION_GRANTED }){
            requestLocation()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // defaultCode equals the code used when opening location settings. The flow restarts only
        // if GPS is now on, so backing out with GPS still off leaves location unset.
        if (requestCode == defaultCode
            && locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
            requestLocation()
        }
    }

    override fun onDestroy() {
        // Turns the light off only if this screen turned it on, then detaches the location
        // listener so that no update arrives after destruction.
        if (flashOn) {
            CodeUtils.isLightEnable(false)
        }
        stopLocate()
        super.onDestroy()
    }

    override fun onAnalyzeSuccess(bitmap: Bitmap?, result: String?) {
        // Null or blank decodes are dropped.
        result?.let {
            if (it.isBlank()) return

            // The text is kept in scanResult and sent only when both coordinates are non-zero and
            // an address exists; completion comes back through loadingLiveData.
            if (type == "app:m:patrol:scan") {
                scanResult = it
                if (latitude == 0.0 || longitude == 0.0) {
                    showToast(R.string.location_fault)
                    return
                }
                if (address.isEmpty()) {
                    showToast(R.string.get_address_fault)
                    return
                }
                viewModel?.doPatrolRequest(PatrolRequest(
                    address, latitude, longitude, scanResult
                ))
                return
            }
            val intent = Intent(this, WorkOrderDetailActivity::class.java)
            intent.putExtra("id", result)
            startActivity(intent)
            finish()
        }

    }

    companion object {
        /**
         * Request code for the location settings screen, compared in onActivityResult.
         */
        const val defaultCode = 0
    }
}
