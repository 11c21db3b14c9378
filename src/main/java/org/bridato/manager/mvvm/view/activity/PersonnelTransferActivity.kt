/*
 * Shows the details of a user passed in by the search screen and lets the operator pick a target
 * project, region and section before confirming a transfer. readIntentExtras fills mUserInfo,
 * which initViews then reads to fill the rows and to attach the two click listeners.
 * onTertiaryAreaResult stores the chosen region code and enables the confirm button. The confirm
 * listener sends the request, and any emission of the view model's submitted value closes this
 * screen and opens MainActivity.
 */
package org.bridato.manager.mvvm.view.activity

import android.content.Intent
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.Toolbar

import app.mvvm.callbacks.SearchUserInfo

import dagger.hilt.android.AndroidEntryPoint

import org.bridato.manager.data.TertiaryAreaResult
import org.bridato.manager.mvvm.view.activity.base.BaseActivity
import org.bridato.manager.mvvm.viewmodel.PersonnelTransferViewModel
import org.bridato.manager.widget.ItemInfoView

import org.bridato.manager.R

@AndroidEntryPoint
class PersonnelTransferActivity :
    Hilt_PersonnelTransferActivity<PersonnelTransferViewModel>(R.layout.activity_personnel_transfer) {

    /**
     * Reading this before readIntentExtras runs throws UninitializedPropertyAccessException.
     */
    lateinit var mUserInfo: SearchUserInfo
    /**
     * Stays empty until a non-empty region code is picked; ConfirmClickListener sends it as
     * "regionId".
     */
    var regionId: String = ""

    override fun getTitleResId(): Int {
        return R.string.title_personnel_transfer
    }

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.top_toolbar)
    }

    override fun showBackButton(): Boolean {
        return true
    }

    override fun initViews() {
        findViewById<ItemInfoView>(R.id.item_name)
            .setRightText(mUserInfo.name)
        findViewById<ItemInfoView>(R.id.item_phone_num)
            .setRightText(mUserInfo.tel)
        findViewById<ItemInfoView>(R.id.item_id_card)
            .setRightText(mUserInfo.cardNo)
        findViewById<ItemInfoView>(R.id.item_address)
            .setRightText(mUserInfo.address)
        findViewById<ItemInfoView>(R.id.item_company_name)
            .setRightText(userManager.userInfo?.companyName)

        // 0 confirms the transfer and 1 opens the area selector.
        findViewById<Button>(R.id.btn_transfer_confirm)
            .setOnClickListener(ConfirmClickListener(0, this))
        findViewById<View>(R.id.item_project)
            .setOnClickListener(ConfirmClickListener(1, this))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The emitted value is ignored; every emission finishes this screen and starts
        // MainActivity.
        viewModel?.submitted?.observe(this) {
            finish()
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun readIntentExtras() {
        // The cast throws if the "userInfo" extra is absent or holds another type.
        mUserInfo = intent.getSerializableExtra("userInfo") as SearchUserInfo
    }

    override fun getViewModelClass(): Class<PersonnelTransferViewModel> {
        return PersonnelTransferViewModel::class.java
    }

    override fun onTertiaryAreaResult(tertiaryAreaResult: TertiaryAreaResult) {
        // A null region or a null code both give "", so either case shows the error toast and
        // returns. The earlier regionId and the button state stay as they were.
        val picked = tertiaryAreaResult.region?.code ?: ""

        if (picked.isEmpty()) {
            showToast(R.string.error_person_transfer)
            return
        }
        regionId = picked

        // The button is enabled only on this path, after a non-empty region code has been stored.
        findViewById<Button>(R.id.btn_transfer_confirm).isEnabled = true
        findViewById<ItemInfoView>(R.id.item_project)
            .setRightText(tertiaryAreaResult.project.name)
        findViewById<ItemInfoView>(R.id.item_region)
            .setRightText(tertiaryAreaResult.region?.name)
        findViewById<ItemInfoView>(R.id.item_section)
            .setRightText(tertiaryAreaResult.section?.name)
    }
}
