/*
 * Searches for a user by card number and hands a found user to the transfer screen. Pressing the
 * keyboard's search action hides the empty placeholder and checks the entered text. An empty entry
 * reports an error through the view model; otherwise it sends queryUser, whose callbacks feed the
 * view model. The observer of the view model's transfer value reacts to the outcome. A non-null
 * user opens PersonnelTransferActivity with the user under "userInfo", and null shows the empty
 * placeholder again.
 */
package org.bridato.manager.mvvm.view.activity

import android.content.Intent
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar

import app.mvvm.callbacks.PersonnelTransferLoadingStarter
import app.mvvm.callbacks.PersonnelTransferLoadingStopper
import app.mvvm.callbacks.PersonnelTransferSearchMessageHandler
import app.mvvm.callbacks.PersonnelTransferSearchResultHandler
import app.mvvm.callbacks.UserSearchErrorLogger

import dagger.hilt.android.AndroidEntryPoint

import app.util.Helpers

import org.bridato.manager.mvvm.view.activity.base.BaseActivity
import org.bridato.manager.mvvm.viewmodel.BaseViewModel
import org.bridato.manager.mvvm.viewmodel.PersonnelTransferViewModel

import org.bridato.manager.R

import java.util.Locale

@AndroidEntryPoint
class PersonnelTransferSearchActivity :
    Hilt_PersonnelTransferSearchActivity<PersonnelTransferViewModel>(R.layout.activity_personnel_transfer_search) {

    override fun getTitleResId(): Int {
        return R.string.title_user_search
    }

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.top_toolbar)
    }

    override fun showBackButton(): Boolean {
        return true
    }

    override fun getViewModelClass(): Class<PersonnelTransferViewModel> {
        return PersonnelTransferViewModel::class.java
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Inside apply, `this` is the found user, passed as the "userInfo" extra that
        // PersonnelTransferActivity reads back.
        viewModel?.transfer?.observe(this) {
            it?.apply {
                startActivity(
                    Intent(this@PersonnelTransferSearchActivity, PersonnelTransferActivity::class.java)
                        .putExtra("userInfo", this)
                )
            } ?: run {
                findViewById<View>(R.id.include_empty).visibility = View.VISIBLE
            }
        }
    }

    override fun initViews() {
        findViewById<TextView>(R.id.view_empty).setText(R.string.empty_search_user)
        findViewById<AppCompatEditText>(R.id.et_search_content)
            .setHint(R.string.search_number_hint)
        findViewById<AppCompatEditText>(R.id.et_search_content)
            .keyListener = DigitsKeyListener.getInstance("1234567890xX")
        findViewById<AppCompatEditText>(R.id.et_search_content).setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Hiding the placeholder first keeps an earlier empty result from staying
                    // visible during a new search.
                    findViewById<View>(R.id.include_empty).visibility = View.GONE
                    viewModel?.let {
                        // Upper-casing turns a typed x into X, so "12345x" is sent as "12345X".
                        val cardNo = v.text.toString().uppercase(Locale.getDefault())
                        if (cardNo.isEmpty()) {
                            // This calls the default-argument form of setCountOrTotal directly.
                            // Mask 2 selects the default for the second parameter, so the 0 passed
                            // here is not used and only the error_user_id message matters.
                            BaseViewModel.`setCountOrTotal$default`(it, R.string.error_user_id, 0, 2, null)
                        } else {
                            val repository = it.repository
                            Helpers.startAndSubscribe(
                                Helpers.ioToMain(repository.api().queryUser(cardNo)),
                                PersonnelTransferLoadingStarter(it),
                                PersonnelTransferLoadingStopper(it),
                                PersonnelTransferSearchResultHandler(it),
                                PersonnelTransferSearchMessageHandler(it),
                                UserSearchErrorLogger.INSTANCE,
                                it.autoDisposable.compositeDisposable
                            )
                        }
                    }
                    // Returning true consumes the search action. Other actions return false, so
                    // the default editor handling still runs.
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
    }
}
