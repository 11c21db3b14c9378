/*
 * Builds the approval screen for one task: it loads the approval reasons for a task id, lets the
 * user choose an action, turns that action's form fields into tappable rows, collects values from
 * pickers and child activities, and submits them. Control goes from initViews, to the reasons
 * observer, to selectAction, which inflates the rows, to clickListener, which dispatches on each
 * row's tags, and then to onActivityResult or the picker listener, which write values back.
 * dealRequest gathers the task id, the action key and value, and the filled-in data across these
 * steps. The submit button does nothing until an action has been selected.
 */
package org.bridato.manager.mvvm.view.activity

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.wildma.pictureselector.PictureBean
import com.wildma.pictureselector.PictureSelectActivity

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.util.Helpers

import org.bridato.manager.data.DealRequest
import org.bridato.manager.data.PersonBean
import org.bridato.manager.data.ReasonAction
import org.bridato.manager.data.ReasonForm
import org.bridato.manager.data.ReasonItem
import org.bridato.manager.mvvm.view.activity.base.MvvmActivity
import org.bridato.manager.mvvm.viewmodel.ApproveViewModel

import org.bridato.manager.R

import app.ui.listeners.ApproveDateAction
import app.ui.listeners.ApproveReasonPickListener

import app.ui.listeners.ApproveImageClickListener

@AndroidEntryPoint
class ApproveActivity : Hilt_ApproveActivity<ApproveViewModel>(R.layout.activity_approve) {

    /**
     * One options picker is shared by the action list, enum fields and company fields. showPicker
     * refills it with new strings each time it opens, and selectedType records which list is
     * showing.
     */
    private var picker: OptionsPickerView<String>? = null
    /**
     * Exposed as a plain field. showPicker sets it to the form type ("enum", "companyUser") or to
     * "action" just before the shared picker opens.
     */
    @JvmField
    var selectedType: String = ""
    /**
     * Built up in several places: taskId in initViews, actionKey and actionValue in selectAction,
     * and data at submit time.
     */
    private val dealRequest: DealRequest = DealRequest()
    private var selectedAction: ReasonAction? = null
    /**
     * Holds the item list of the most recent enum or companyUser row that was tapped. It lines up
     * index for index with the strings given to the picker.
     */
    @JvmField
    var selectedItems: List<ReasonItem>? = null
    @JvmField
    var dateText: TextView? = null
    /**
     * The initializer runs only on the first access, which is the first tap on a "time" row.
     */
    private val datePicker by lazy(ApproveDateAction(this))
    private var inputText: TextView? = null
    @JvmField
    var companyText: TextView? = null
    private var personText: TextView? = null
    @JvmField
    var enumText: TextView? = null
    /**
     * Read by the "companyUserSelect" branch for the key passed to PersonSelectActivity. That
     * branch runs only after companyText shows something other than the "please choose" text.
     */
    lateinit var mSelectedCompany: ReasonItem
    /**
     * Cleared whenever a different action is selected. Set from the PersonSelectActivity result
     * and sent as "principalId" on submit.
     */
    private var principal: PersonBean? = null
    /**
     * The form of the row that was tapped last. The text-input result (request 100) writes its
     * value into this form's selectValue.
     */
    @JvmField
    var selectedForm: ReasonForm? = null

    /**
     * Every form row shares this listener. It reads the row's type and form from view tags that
     * selectAction set, so any new row type needs both tags and a branch here.
     */
    private val clickListener = View.OnClickListener {
        val type = it.getTag(R.id.approve_type) as String
        selectedForm = it.getTag(R.id.approve_form_data) as ReasonForm
        when (type) {
            "time" -> {
                // Remembers which row's value view the date result should fill, since one date
                // picker serves every "time" row.
                dateText = it.findViewById(R.id.tv_value)
                datePicker.show()
            }
            "enum" -> {
                selectedItems = it.getTag(R.id.approve_data) as List<ReasonItem>
                val strings = arrayListOf<String>()
                selectedItems?.forEach { temp ->
                    strings.add(temp.value)
                }
                // The strings are the items' values in list order, so picker index i matches
                // selectedItems[i].
                enumText = it.findViewById(R.id.tv_value)
                showPicker(strings, type)
            }
            "textArea" -> {
                inputText = it.findViewById(R.id.tv_value) as TextView
                val intent = Intent(this, InputTextActivity::class.java)
                // Request code 100 is handled in onActivityResult, which copies the "result" extra
                // into inputText and selectedForm.
                intent.putExtra("textType", true)
                startActivityForResult(intent, 100)
            }
            "companyUser" -> {
                selectedItems = it.getTag(R.id.approve_data) as List<ReasonItem>
                val strings = arrayListOf<String>()
                selectedItems?.forEach { temp ->
                    strings.add(temp.value)
                }
                companyText = it.findViewById(R.id.tv_value)
                showPicker(strings, type)
            }
            "companyUserSelect" -> {
                // The person row depends on the company row: it opens only after a company has
                // been picked, meaning companyText is set and no longer shows the "please choose"
                // text.
                if (companyText == null || companyText!!.text == getString(R.string.please_choice)) {
                    showToast(R.string.please_select_company_tip)
                } else {
                    personText = it.findViewById(R.id.tv_value)
                    val intent = Intent(this, PersonSelectActivity::class.java)
                    intent.putExtra("id", mSelectedCompany.key)
                    startActivityForResult(intent, 101)
                }
            }
            "images" -> {
                // Cropping is turned off and every size and ratio is zero. The chosen picture
                // comes back under request code 21.
                val intent = Intent(this, PictureSelectActivity::class.java)
                intent.putExtra("enable_crop", false)
                intent.putExtra("crop_width", 0)
                intent.putExtra("crop_Height", 0)
                intent.putExtra("ratio_Width", 0)
                intent.putExtra("ratio_Height", 0)
                startActivityForResult(intent, 21)
            }
        }
    }

    override fun getViewModelClass(): Class<ApproveViewModel> {
        return ApproveViewModel::class.java
    }

    override fun getTitleResId(): Int {
        return R.string.appove_deal
    }

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.top_toolbar)
    }

    override fun showBackButton(): Boolean {
        return true
    }

    override fun initViews() {
        // The picker is built once here and reused for every list. ApproveReasonPickListener gets
        // this activity so it can read the selection fields.
        picker = OptionsPickerBuilder(this, ApproveReasonPickListener(this)).run {
            setItemVisibleCount(6)
            setContentTextSize(20)
            setSubmitText(getString(R.string.confirm))
            setCancelText(getString(R.string.cancel_close_apply))
            build<String>()
        }
        // The id comes from the "id" extra that start() puts in. If it is missing or empty, no
        // observer, request or click handler is set up, and the screen stays inert.
        val id = intent.getStringExtra("id")
        if (!id.isNullOrEmpty()) {
            dealRequest.taskId = id
            // When the reasons arrive, the first action is selected, which builds its form.
            // Example: actions [A, B] select A and load the picker with ["A", "B"] at index 0.
            viewModel?.approveReasons?.observe(this@ApproveActivity) {
                val categoryView = findViewById<View>(R.id.ll_deal_type)
                categoryView.findViewById<TextView>(R.id.tv_deal_type).text = it.name
                if (it.actions.isNotEmpty()) {
                    selectAction(it.actions[0])
                    val list = it.actions.toList().map { e -> e.name }
                    picker?.apply {
                        setPicker(list)
                        setSelectOptions(0)
                    }
                }
            }
            // Any emission counts as success: the activity shows a toast and closes.
            viewModel?.submitResult?.observe(this) {
                showToast(R.string.success_deal)
                finish()
            }
            viewModel?.getApproveReasons(id)
            //分类
            findViewById<View>(R.id.ll_deal_type).setOnClickListener {
                val strings = arrayListOf<String>()
                // Reads the current LiveData value, so before the reasons load the picker opens
                // with an empty list.
                viewModel?.approveReasons?.value?.actions?.forEach {
                    strings.add(it.name)
                }
                showPicker(strings, "action")
            }
            //提交
            findViewById<TextView>(R.id.tv_approve).setOnClickListener {
                if (selectedAction != null) {
                    val fillIn = HashMap<String, Any>()
                    // Each field either adds its selectValue under its id or stops the submit on
                    // the first required field left empty. Fields that are optional and empty are
                    // left out of the map.
                    selectedAction!!.form.forEach {
                        val selectValue = it.selectValue
                        if (selectValue.isNullOrEmpty()) {
                            // A required "images" field stores no selectValue, so it passes
                            // whenever at least one image has been added. Example: required images
                            // with one path passes; with none, an error toast names the field.
                            if (it.required && !(it.type == "images" && imagePaths.isNotEmpty())) {
                                showToast(getString(R.string.error_input, it.name))
                                return@setOnClickListener
                            }
                        } else {
                            fillIn[it.id] = selectValue
                        }
                    }
                    // The chosen person comes from PersonSelectActivity rather than a form field,
                    // so it is added under a fixed key.
                    principal?.let { person -> fillIn["principalId"] = person.id }
                    dealRequest.data = fillIn
                    // There are two submit paths: without images, only the request is sent; with
                    // images, the collected local paths go along with it.
                    if (imagePaths.isEmpty()) {
                        viewModel?.submitApproval(dealRequest)
                    } else {
                        viewModel?.submitApproval(imagePaths, dealRequest)
                    }
                }
            }
            // A true value is treated as a failed approval: an error toast shows and the screen
            // closes.
            viewModel?.loadingState?.observe(this@ApproveActivity) {
                if (it) {
                    showToast(R.string.error_approve)
                    finish()
                }
            }
        }
    }

    /**
     * The second argument is stored in selectedType so the shared picker listener can tell which
     * list the chosen index belongs to.
     */
    private fun showPicker(strings: List<String>, s: String) {
        selectedType = s
        picker?.apply {
            setPicker(strings)
            setSelectOptions(0)
        }
        picker?.show()
    }

    /**
     * Selecting the action that is already current does nothing, so the entered values survive.
     * Otherwise images, principal and every form row are reset and rebuilt.
     */
    fun selectAction(action: ReasonAction) {
        if (selectedAction == action) {
            return
        }
        // Images belong to the old action's form, so they are discarded. Their thumbnails
        // disappear with the removeAllViews below.
        if (imagePaths.isNotEmpty()) {
            imagePaths.clear()
        }
        dealRequest.actionKey = action.actionKey
        dealRequest.actionValue = action.actionValue
        selectedAction = action
        val category = findViewById<View>(R.id.ll_deal_type)
        category.findViewById<TextView>(R.id.tv_value).text = action.name
        principal = null
        //表单
        findViewById<LinearLayout>(R.id.ll_subItem).removeAllViews()
        val layoutInflater = LayoutInflater.from(this)
        val trackLaying = layoutInflater.inflate(R.layout.item_track_laying, null)
        trackLaying.findViewById<TextView>(R.id.item_tv_name).text = action.name
        findViewById<LinearLayout>(R.id.ll_subItem)
            .addView(
                trackLaying, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also { params ->
                    params.topMargin = Helpers.dp2px(8)
                }
            )
        // Each form field becomes one or more rows inside trackLaying's own ll_subItem. A field
        // whose type is not in this when adds no row, but it is still checked as required at
        // submit.
        action.form.forEach {
            when (it.type) {
                "time" -> {
                    val dealType = layoutInflater.inflate(R.layout.item_approve_action, null)
                    dealType.findViewById<TextView>(R.id.tv_deal_type).text = it.name
                    dealType.setTag(R.id.approve_type, it.type)
                    dealType.setTag(R.id.approve_form_data, it)
                    trackLaying.findViewById<LinearLayout>(R.id.ll_subItem).addView(dealType)
                    dealType.setOnClickListener(clickListener)
                }
                "enum" -> {
                    val dealType = layoutInflater.inflate(R.layout.item_approve_action, null)
                    dealType.findViewById<TextView>(R.id.tv_deal_type).text = it.name
                    dealType.setTag(R.id.approve_type, it.type)
                    dealType.setTag(R.id.approve_data, it.items)
                    dealType.setTag(R.id.approve_form_data, it)
                    trackLaying.findViewById<LinearLayout>(R.id.ll_subItem).addView(dealType)
                    dealType.setOnClickListener(clickListener)
                }
                "textArea" -> {
                    val approveInput = layoutInflater.inflate(R.layout.item_approve_input, null)
                    approveInput.findViewById<TextView>(R.id.tv_deal_reason).text = it.name
                    trackLaying.findViewById<LinearLayout>(R.id.ll_subItem).addView(approveInput)
                    approveInput.setTag(R.id.approve_type, it.type)
                    approveInput.setTag(R.id.approve_form_data, it)
                    approveInput.setOnClickListener(clickListener)
                }
                "companyUser" -> {
                    val dealType = layoutInflater.inflate(R.layout.item_approve_action, null)
                    dealType.findViewById<TextView>(R.id.tv_deal_type).text = it.name
                    dealType.setTag(R.id.approve_type, it.type)
                    dealType.setTag(R.id.approve_data, it.items)
                    dealType.setTag(R.id.approve_form_data, it)
                    trackLaying.findViewById<LinearLayout>(R.id.ll_subItem).addView(dealType)
                    dealType.setOnClickListener(clickListener)
                    // A companyUser field adds a second row for choosing the person in charge. Its
                    // type tag is "companyUserSelect" while it shares the same form object.
                    val pickAction = layoutInflater.inflate(R.layout.item_approve_action, null)
                    pickAction.findViewById<TextView>(R.id.tv_deal_type).text =
                        getString(R.string.person_in_charge)
                    pickAction.setTag(R.id.approve_type, "companyUserSelect")
                    pickAction.setTag(R.id.approve_form_data, it)
                    trackLaying.findViewById<LinearLayout>(R.id.ll_subItem).addView(pickAction)
                    pickAction.setOnClickListener(clickListener)
                }
                "images" -> {
                    val approveImage = layoutInflater.inflate(R.layout.item_approve_image, null)
                    // For images only the add button is tagged and clickable, not the whole row.
                    approveImage.findViewById<AppCompatImageView>(R.id.iv_add_approve)
                        .setTag(R.id.approve_type, it.type)
                    approveImage.findViewById<AppCompatImageView>(R.id.iv_add_approve)
                        .setTag(R.id.approve_form_data, it)
                    approveImage.findViewById<AppCompatImageView>(R.id.iv_add_approve)
                        .setOnClickListener(clickListener)
                    trackLaying.findViewById<LinearLayout>(R.id.ll_subItem).addView(approveImage)

                }
            }
        }
    }

    /**
     * Local file paths of the attached images, kept in the order they were added. They are cleared
     * when the action changes and sent along with the submit.
     */
    @JvmField
    val imagePaths = arrayListOf<String>()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or any code other than RESULT_OK, leaves every field untouched.
        if (resultCode != RESULT_OK)
            return
        if (data != null) {
            when (requestCode) {
                21 -> { //图片选择
                    val parcelableExtra =
                        data.getParcelableExtra<PictureBean>("picture_result")
                    if (parcelableExtra != null) {
                        val uri = parcelableExtra.uri
                        if (uri != null) {
                            val imagePath = Helpers.filePathOf(uri)
                            if (imagePath != null) {
                                Helpers.logInfo("imagePath = $imagePath")
                                // Picking the same file twice shows a toast and adds nothing, so
                                // each path appears only once.
                                if (imagePaths.contains(imagePath)) {
                                    showToast("已添加此图片")
                                    return
                                }
                                val addImage = findViewById<AppCompatImageView>(R.id.iv_add_approve)
                                val imagesLayout = findViewById<LinearLayout>(R.id.ll_images_approve)
                                // Visibility is decided before the new thumbnail goes in. The add
                                // button hides when the layout already holds 4 children as this
                                // image arrives.
                                addImage.visibility =
                                    if (imagesLayout.childCount == 4) View.GONE else View.VISIBLE
                                val inflate =
                                    layoutInflater.inflate(R.layout.item_select_image, null)
                                val itemSelectImage =
                                    inflate.findViewById<ImageView>(R.id.item_select_image)
                                // The delete and preview listeners get mode 0 and mode 1 plus this
                                // path, so each thumbnail stays tied to its own entry in
                                // imagePaths.
                                inflate.findViewById<ImageView>(R.id.item_delete).setOnClickListener(
                                    ApproveImageClickListener(
                                        0,
                                        this,
                                        inflate,
                                        imagePath
                                    )
                                )
                                Glide.with(this).load(imagePath).into(itemSelectImage)
                                itemSelectImage.setOnClickListener(
                                    ApproveImageClickListener(
                                        1,
                                        this,
                                        imagePath,
                                        itemSelectImage
                                    )
                                )
                                // Inserting at childCount - 1 places the thumbnail before the
                                // current last child. Example: with 3 children it lands at index
                                // 2.
                                findViewById<LinearLayout>(R.id.ll_images_approve).addView(
                                    inflate,
                                    findViewById<LinearLayout>(R.id.ll_images_approve).childCount - 1,
                                    LinearLayout.LayoutParams(
                                        Helpers.dp2px(60),
                                        Helpers.dp2px(60)
                                    ).also { l ->
                                        l.leftMargin = Helpers.dp2px(10)
                                    }
                                )
                                imagePaths.add(imagePath)
                            }
                        }
                    }
                }
                100 -> { //文本输入
                    inputText?.text = data.getStringExtra("result")
                    // The text goes into the form that was tapped last, which the submit handler
                    // then reads as selectValue.
                    selectedForm?.selectValue = data.getStringExtra("result")
                }
                101 -> { //选择值班人
                    // A result that is not a PersonBean leaves principal null, and the row's text
                    // is then cleared.
                    principal = data.getSerializableExtra("result") as? PersonBean
                    personText?.text = principal?.name
                }
            }
        }
    }

    companion object {
        /**
         * Starts the screen with the task id under the "id" key that initViews reads.
         */
        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, ApproveActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

}
