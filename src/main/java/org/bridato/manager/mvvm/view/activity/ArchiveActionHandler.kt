/*
 * Turns a tap on a personnel row into one of two actions, chosen by the type code given at
 * construction. Type 0 places a phone call to the archive's tel number, and type 1 opens
 * TemperatureInputActivity with the archive attached as the "userInfo" extra. The call permission
 * is requested through the hosting DayTemperatureActivity, which gets the reply under its
 * CALL_PERMISSION_REQUEST_CODE.
 */
package org.bridato.manager.mvvm.view.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import org.bridato.manager.data.PersonnelArchives

class ArchiveActionHandler<T : EpoxyModel<*>, V>(val type:Int,val personalArchives: PersonnelArchives,private val activity: DayTemperatureActivity) : OnModelClickListener<T, V> {
    override fun onClick(model: T?, value: V?, itemView: View?, position: Int) {
        // Any type other than 0 or 1 makes the click do nothing.
        when(type){
            0->{
                var call = true
                //判断是否有权限
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE),
                        DayTemperatureActivity.CALL_PERMISSION_REQUEST_CODE
                    )
                    // The tap ends here when the permission is missing, so the user must tap again
                    // after granting it.
                    call = false
                }
                if (call) {
                    // ACTION_CALL dials straight away without the dialer's confirmation, which is
                    // why CALL_PHONE must be granted first.
                    activity.startActivity(Intent(Intent.ACTION_CALL).apply { data = Uri.parse("tel:${personalArchives.tel}") })
                }
            }
            1->{
                val intent = Intent(activity, TemperatureInputActivity::class.java)
                intent.putExtra("userInfo", personalArchives)
                activity.startActivity(intent)
            }
        }
    }
}
