/*
 * Lists the personnel archives of the logged-in user's project, with each row built as an Epoxy
 * model. Every row carries two click handlers: one dials the person and one opens temperature
 * input. A search box writes a keyword into the view model's query params and reloads the list. A
 * denied call permission is answered with a toast.
 */
package org.bridato.manager.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_day_temperature.*
import app.attendance.ui.TemperaturePersonModel
import app.attendance.ui.TemperaturePersonModelBase
import org.bridato.manager.data.PersonnelArchives
import org.bridato.manager.mvvm.viewmodel.PersonnelArchivesViewModel
import org.bridato.manager.R

@AndroidEntryPoint
class DayTemperatureActivity: AbstractItemListActivity<PersonnelArchives, PersonnelArchivesViewModel>(R.layout.activity_day_temperature) {

    companion object {
        private const val DEFAULT_VALUE = 0
        /**
         * ArchiveActionHandler uses this same code when it asks for CALL_PHONE, so
         * onRequestPermissionsResult can tell which replies belong to call requests.
         */
        const val CALL_PERMISSION_REQUEST_CODE = 10111
    }

    override fun getTitleResId() = R.string.title_day_temperature

    override fun getViewModelClass() = PersonnelArchivesViewModel::class.java

    override fun prepareQueryParams() {
        super.prepareQueryParams()
        // Adds projectId after the base class has prepared its own params, so every query is
        // limited to the user's project.
        viewModel?.queryParams!!.put("projectId",getUserManager().userInfo?.projectId.toString())
    }

    override fun getDividerColorResId() = R.color.grayEEEEEE

    override fun getDividerHeightResId() = R.dimen.divider_height

    override fun showBackButton(): Boolean {
        return true
    }

    override fun getToolbar(): Toolbar =
        top_toolbar

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        super.initViews()
        // Only the IME search action is handled; returning false for other actions leaves them to
        // the default handling.
        et_search_content.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyWord = et_search_content.text.toString()
                // An empty keyword consumes the action but changes nothing, so a keyword set by an
                // earlier search stays in the query params.
                if (keyWord.isNotEmpty()) {
                    //隐藏输入法
                    with (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
                        // Flags value 0 hides the keyboard with no extra hide conditions.
                        hideSoftInputFromWindow(v.windowToken, DEFAULT_VALUE)
                    }
                    viewModel?.queryParams!!["keyWord"] = keyWord
                    refreshData()
                }
                true
            } else {
                false
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == CALL_PERMISSION_REQUEST_CODE) {
            // Only the first result is checked, because the request asks for the single CALL_PHONE
            // permission.
            if (permissions.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast(R.string.call_permission_tip)
            }
        }
    }

    override fun onPostInit() {
        super.onPostInit()
    }

    override fun createController(): TypedEpoxyController<List<PersonnelArchives>> {
        return object : TypedEpoxyController<List<PersonnelArchives>>() {
            override fun buildModels(data: List<PersonnelArchives>?) {
                data?.forEachIndexed { index, personalArchives ->
                    TemperaturePersonModel().apply { id(index.toLong())
                        this.personalArchives = personalArchives
                        // Type 0 binds the call action to the row's call button listener.
                        callListener = WrappedEpoxyModelClickListener(ArchiveActionHandler<TemperaturePersonModel, TemperaturePersonModelBase.TemperaturePersonHolder>(0,personalArchives,this@DayTemperatureActivity))
                        // Type 1 binds the whole row to opening TemperatureInputActivity for this
                        // person.
                        itemListener = WrappedEpoxyModelClickListener(ArchiveActionHandler<TemperaturePersonModel, TemperaturePersonModelBase.TemperaturePersonHolder>(1,personalArchives,this@DayTemperatureActivity))
                        }.addTo(this)
                }
            }
        }
    }
}
