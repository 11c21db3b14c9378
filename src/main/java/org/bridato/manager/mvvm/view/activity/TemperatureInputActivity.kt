/*
 * Shows the details of the person passed in as "userInfo", stamps the current time and collects a
 * temperature entry. Submitting a non-empty entry opens a confirmation dialog whose positive
 * button is handled by TemperatureConfirmListener, which receives this activity and the raw text.
 * The temperature and timestamp fields and the static getUserInfo are exposed to Java.
 * readIntentExtras has to run before initViews, because initViews reads the lateinit mUserInfo.
 * Any loadingLiveData emission shows the success toast and closes the screen.
 */
package org.bridato.manager.mvvm.view.activity

import android.text.TextUtils

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import app.common.util.extension.format.time.date.toTime
import app.ui.listeners.TemperatureConfirmListener

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_temperature_input.*

import org.bridato.manager.data.PersonnelArchives
import org.bridato.manager.mvvm.viewmodel.TemperatureRecordViewModel
import org.bridato.manager.widget.ItemInfoView

import org.bridato.manager.R

class TemperatureInputActivity : Hilt_TemperatureInputActivity<TemperatureRecordViewModel>(R.layout.activity_temperature_input) {

    /**
     * Reading this before readIntentExtras assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mUserInfo: PersonnelArchives

    /**
     * A plain public field; this file never writes it, so it stays 0f unless it is set from
     * outside.
     */
    @JvmField
    var temperature: Float = 0f

    @JvmField
    var timestamp: Long = 0

    override fun readIntentExtras() {
        // The cast throws if the extra is missing or is not a PersonnelArchives.
        mUserInfo = intent.getSerializableExtra("userInfo") as PersonnelArchives
    }

    /**
     * Any sex value other than 1 is displayed as female.
     */
    override fun initViews() {
        (item_name as ItemInfoView).setRightText(mUserInfo.name)
        (item_phone_num as ItemInfoView).setRightText(mUserInfo.tel)
        (item_id_card as ItemInfoView).setRightText(mUserInfo.cardNo)
        (item_gender as ItemInfoView).setRightText(if (mUserInfo.sex == 1) "男" else "女")
        (item_company as ItemInfoView).setRightText(mUserInfo.companyName)
        (item_project as ItemInfoView).setRightText(mUserInfo.regionName)
        // Set once, so the recorded time is when the form opened, not when it was submitted.
        val c = Calendar.getInstance()
        timestamp = c.time.time
        (item_temperature_time as ItemInfoView).setRightText(timestamp.toTime("yyyy-MM-dd HH:mm:ss"))
        btn_submit.setOnClickListener{
            val temperatureStr = ed_input_temperature.text.toString()
            // Only emptiness is checked; the confirm handler keeps one decimal, with no range check.
            if (temperatureStr.isEmpty()) {
                showToast("请输入体温")
                return@setOnClickListener
            }
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
            builder.setMessage("是否确认提交?")
            // The listener receives the unparsed text, not a number.
            builder.setPositiveButton("确认", TemperatureConfirmListener(this, temperatureStr))
            if (!TextUtils.isEmpty("取消")) {
                builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            }
            val dialog = builder.create().apply {
                // With both flags off, only the two buttons can close the dialog.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
            dialog.show()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Unlike the scanner, every emission counts as success here, whatever its value.
        viewModel?.loadingLiveData?.observe(this, {
            showToast(R.string.temperature_success)
            finish()
        })
    }

    override fun showBackButton(): Boolean = true

    override fun getToolbar(): Toolbar = top_toolbar

    override fun getViewModelClass(): Class<TemperatureRecordViewModel> =
        TemperatureRecordViewModel::class.java

    override fun getTitleResId(): Int = R.string.title_temperature_input

    companion object {
        /**
         * Gives Java callers the private mUserInfo; like the field itself, it throws if called
         * before readIntentExtras.
         */
        @JvmStatic
        fun getUserInfo(activity: TemperatureInputActivity): PersonnelArchives = activity.mUserInfo
    }
}
