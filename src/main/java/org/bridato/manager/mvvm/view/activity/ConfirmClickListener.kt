/*
 * Handles clicks on the transfer screen. It either sends a transfer request built from the
 * signed-in company, the picked region and the displayed user, or it opens the area selector. The
 * listener keeps the activity as Any and casts it on every click, so `that` must be a
 * PersonnelTransferActivity.
 */
package org.bridato.manager.mvvm.view.activity

import android.view.View

import app.mvvm.callbacks.PersonnelTransferCancelAction
import app.mvvm.callbacks.PersonnelTransferErrorToast
import app.mvvm.callbacks.PersonnelTransferMessageHandler
import app.mvvm.callbacks.PersonnelTransferShowAction
import app.mvvm.callbacks.PersonnelTransferSuccessHandler

import app.util.Helpers

import org.json.JSONObject

// Shared listener: flag 0 confirms the transfer, flag 1 opens the project selection.
class ConfirmClickListener(
    private val flag: Int,
    private val that: Any,
) : View.OnClickListener {

    /**
     * Any flag other than the two constants throws NullPointerException, and a wrong `that` type
     * throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when (flag) {
            DEFAULT_FLAG -> {
                (that as PersonnelTransferActivity).run {
                    // With a null view model the click does nothing.
                    viewModel?.let {
                        // companyId falls back to an empty string when no user info is loaded;
                        // regionId is whatever the activity last stored from the area selector.
                        val companyId = userManager.userInfo?.companyId ?: ""
                        val regionId = regionId
                        val userId = mUserInfo.id
                        val repository = it.repository
                        val jsonObject = JSONObject()
                        jsonObject.put("companyId", companyId)
                        jsonObject.put("regionId", regionId)
                        jsonObject.put("userId", userId)
                        // The request runs through ioToMain. Each callback is built around the
                        // view model, and the subscription goes into the view model's composite
                        // disposable.
                        Helpers.startAndSubscribe(
                            Helpers.ioToMain(repository.api().personnelTransfer(repository.toJsonBody(jsonObject.toString()))),
                            PersonnelTransferShowAction(it),
                            PersonnelTransferCancelAction(it),
                            PersonnelTransferSuccessHandler(it),
                            PersonnelTransferMessageHandler(it),
                            PersonnelTransferErrorToast(it),
                            it.autoDisposable.compositeDisposable
                        )
                    }
                }
            }
            PROJECT_CHECKED_FLAG -> {
                (that as PersonnelTransferActivity).run { showAreaSelector() }
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
        /**
         * The activity passes the literals 0 and 1, which match these two constants.
         */
        const val PROJECT_CHECKED_FLAG = 1
    }
}
