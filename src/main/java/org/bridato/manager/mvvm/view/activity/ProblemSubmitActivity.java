/*
 * Hosts the problem submission form: rows for title, type, project, section, region, site,
 * address, level, major and content, a strip of picked images, and a submit button. initViews
 * wires the clicks to ClickHandler, requests three option lists through the view model and creates
 * an empty site picker. observeViewModel connects the view model's LiveData to ListObserver and
 * finishes the screen on a submit result. onActivityResult is where the text editor, image
 * selector and area pick screen write back into the public fields that ClickHandler reads when it
 * validates and submits.
 */
package org.bridato.manager.mvvm.view.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.listeners.EightProvider;
import app.ui.listeners.ProblemSiteListener;
import app.ui.listeners.ZeroProvider;
import app.mvvm.callbacks.ProblemSubmitErrorCallback;
import app.mvvm.callbacks.ProblemSubmitLevelErrorHandler;
import app.mvvm.callbacks.ProblemSubmitFlowTypeHandler;
import app.mvvm.callbacks.ProblemSubmitMajorFilterHandler;
import app.mvvm.callbacks.ProblemSubmitFlowTypesLoadedAction;
import app.mvvm.callbacks.ProblemSubmitHideLoadingAction;
import app.mvvm.callbacks.ProblemSubmitLoadFailedAction;
import app.mvvm.callbacks.ProblemSubmitLoadingDismissAction;
import app.mvvm.callbacks.ProblemSubmitLoadingStopper;
import app.mvvm.callbacks.ProblemSubmitMajorFilterMessageHandler;
import app.mvvm.callbacks.ProblemSubmitShowErrorAction;
import app.mvvm.callbacks.ProblemSubmitToastHandler;
import app.network.ApiRepository;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.wildma.pictureselector.PictureBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.util.Helpers;

import org.bridato.manager.data.FlowType;
import org.bridato.manager.data.TertiaryArea;
import org.bridato.manager.data.TertiaryAreaResult;
import org.bridato.manager.mvvm.view.activity.base.BaseActivity;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;
import org.bridato.manager.widget.ItemInfoView;

import org.bridato.manager.R;

import app.ui.listeners.ProblemSubmitImageClickListener;

public final class ProblemSubmitActivity extends Hilt_ProblemSubmitActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created on first use by findCachedView; it maps view ids to views.
     */
    public HashMap viewCache;

    /**
     * Null until ListObserver kind 0 builds it; ClickHandler checks for null before showing it.
     */
    public OptionsPickerView<String> typePicker;

    /**
     * Created in initViews with no rows; ListObserver kind 1 loads the rows when the areas of a
     * project arrive.
     */
    public OptionsPickerView<String> areaPicker;

    /**
     * Null until ListObserver kind 2 builds it.
     */
    public OptionsPickerView<String> levelPicker;

    /**
     * Null until ListObserver kind 3 builds it.
     */
    public OptionsPickerView<String> majorPicker;

    /**
     * Request code for TertiaryAreaPickActivity, matched in onActivityResult; it must stay
     * distinct from 10, 11, 12 and 21, which the other sub-screens use.
     */
    public final int pickRequestCode = 100;

    /**
     * Empty means not chosen: ClickHandler refuses the site lookup and submission while it is
     * empty, and onActivityResult sets it from the area pick result.
     */
    public String projectId = "";

    /**
     * Set from the same area pick result as regionId; it stays empty when the result has no
     * section, and submission then stops.
     */
    public String sectionId = "";

    public String regionId = "";

    /**
     * Null until a type is picked; submission then sends an empty type.
     */
    public FlowType problemType;

    /**
     * The site chosen from areaOptions; submission requires a non-null key.
     */
    public FlowType area;

    /**
     * Site options for the current project; cleared when the project changes, so the next site tap
     * fetches them again.
     */
    public final ArrayList<FlowType> areaOptions = new ArrayList<>();

    /**
     * Local file paths of the attached images in display order; onActivityResult rejects a path
     * that is already present, and ClickHandler compares this list with the view model's upload
     * maps.
     */
    public final ArrayList<String> images = new ArrayList<>();

    public FlowType level;

    public FlowType majorType;

    /**
     * Opens InputTextActivity prefilled with value; its result extra comes back to
     * onActivityResult under requestCode, where 10, 11 and 12 select the title, address or content
     * view.
     */
    public static final void startInputText(ProblemSubmitActivity currentActivity, int requestCode, String value) {
        Intent intent = new Intent(currentActivity, InputTextActivity.class);
        intent.putExtra("value", value);
        intent.putExtra("textType", true);
        currentActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews() {
        // One mode 0 handler serves all eleven views and tells them apart by comparing the clicked
        // view with findCachedView.
        ClickHandler onClickListener = new ClickHandler(0, this);
        setOnClickListeners(new View[]{(ItemInfoView) findCachedView(R.id.item_title_problem_submit), (ItemInfoView) findCachedView(R.id.item_type_problem_submit), (ItemInfoView) findCachedView(R.id.item_project_problem_submit), (ItemInfoView) findCachedView(R.id.item_project_block_problem_submit), (ItemInfoView) findCachedView(R.id.item_area_problem_submit), (ItemInfoView) findCachedView(R.id.item_site_problem_submit), (ItemInfoView) findCachedView(R.id.item_specific_address_problem_submit), (ItemInfoView) findCachedView(R.id.item_level_problem_submit), (ItemInfoView) findCachedView(R.id.item_major_problem_submit), (TextView) findCachedView(R.id.item_content_problem_submit), (TextView) findCachedView(R.id.tv_submit_problem_submit)}, onClickListener);
        ((AppCompatImageView) findCachedView(R.id.iv_add_problem_submit)).setOnClickListener(new ClickHandler(1, this));
        TextView tv_submit = (TextView) findCachedView(R.id.tv_submit_problem_submit);
        tv_submit.setEnabled(true);
        ProblemSubmitViewModel viewModel = (ProblemSubmitViewModel) this.viewModel;
        // The three list requests are independent of each other, and none is sent when the view
        // model is null.
        if (viewModel != null) {
            ApiRepository repository = viewModel.problemSubmitModel;
            Helpers.subscribeResponse(Helpers.ioToMain(repository.api().getProblemTypeFilter()),
                    new ProblemSubmitLoadingDismissAction(viewModel),
                    new ProblemSubmitFlowTypesLoadedAction(viewModel),
                    new ProblemSubmitShowErrorAction(viewModel),
                    new ProblemSubmitErrorCallback(viewModel));
            Helpers.subscribeResponse(Helpers.ioToMain(repository.api().getSystemDict("problem_level")),
                    new ProblemSubmitLoadingStopper(viewModel),
                    new ProblemSubmitFlowTypeHandler(viewModel),
                    new ProblemSubmitToastHandler(viewModel),
                    new ProblemSubmitLevelErrorHandler(viewModel));
            Helpers.subscribeResponse(Helpers.ioToMain(repository.api().getProblemMajorFilter()),
                    new ProblemSubmitHideLoadingAction(viewModel),
                    new ProblemSubmitMajorFilterHandler(viewModel),
                    new ProblemSubmitMajorFilterMessageHandler(viewModel),
                    new ProblemSubmitLoadFailedAction(viewModel));
        }
        // Site picker; its options are filled once the areas of the chosen project arrive
        ProblemSiteListener siteListener = new ProblemSiteListener(this);
        // Same picker settings as ListObserver uses; the rows are set later by ListObserver kind
        // 1.
        PickerOptions options = new PickerOptions(1);
        options.context = this;
        options.optionsSelectListener = siteListener;
        options.itemsVisibleCount = 6;
        options.textSizeContent = 20;
        options.textContentConfirm = getString(R.string.confirm);
        options.textContentCancel = getString(R.string.cancel_close_apply);
        options.decorView = (ConstraintLayout) findCachedView(R.id.cst_root_problem_submit);
        (this.areaPicker = new OptionsPickerView<>(options)).setSelectOptions(0);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        ProblemSubmitViewModel viewModel = (ProblemSubmitViewModel) this.viewModel;
        // levelTypes feeds kind 0 (typePicker), regionTypes feeds kind 1 (areaPicker), majorTypes
        // feeds kind 2 (levelPicker) and sectionTypes feeds kind 3 (majorPicker).
        if (viewModel != null) {
            ((MutableLiveData) viewModel.submitResult.getValue()).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean bool) {
                    // Any emission closes the screen, whatever the Boolean value.
                    ProblemSubmitActivity.this.finish();
                }
            });
            ((MutableLiveData) viewModel.levelTypes.getValue()).observe(this, new ListObserver(0, this));
            ((MutableLiveData) viewModel.regionTypes.getValue()).observe(this, new ListObserver(1, this));
            ((MutableLiveData) viewModel.majorTypes.getValue()).observe(this, new ListObserver(2, this));
            ((MutableLiveData) viewModel.sectionTypes.getValue()).observe(this, new ListObserver(3, this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String imagePath;
        super.onActivityResult(requestCode, resultCode, intent);
        String rightText = null;
        // -1 is Activity.RESULT_OK; cancelled results leave the form unchanged.
        boolean ok = resultCode == -1;
        if (!ok) {
            return;
        }
        // 21 is the image selector that ClickHandler mode 1 starts.
        if (requestCode == 21) {
            PictureBean parcelableExtra = intent != null ? (PictureBean) intent.getParcelableExtra("picture_result") : null;
            Uri uri = parcelableExtra != null ? parcelableExtra.getUri() : null;
            // A missing uri, or a uri with no file path, is ignored without a message.
            if (uri != null && (imagePath = Helpers.filePathOf(uri)) != null) {
                Helpers.logInfo("imagePath = " + imagePath);
                // The path itself identifies an image, so picking the same file twice is refused
                // with a toast.
                if (this.images.contains(imagePath)) {
                    this.showToast("已添加此图片");
                    return;
                }
                AppCompatImageView iv_add_problem_submit = (AppCompatImageView) findCachedView(R.id.iv_add_problem_submit);
                LinearLayout ll_images_problem_submit = (LinearLayout) findCachedView(R.id.ll_images_problem_submit);
                // The add icon's visibility depends on whether the container already holds four
                // children before this thumbnail is added.
                iv_add_problem_submit.setVisibility(((Number) Helpers.orElse(Helpers.valueIf(ll_images_problem_submit.getChildCount() == 4, EightProvider.INSTANCE), ZeroProvider.INSTANCE)).intValue());
                View inflate = getLayoutInflater().inflate(R.layout.item_select_image, null);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.item_select_image);
                ((ImageView) inflate.findViewById(R.id.item_delete)).setOnClickListener(new ProblemSubmitImageClickListener(0, this, inflate, imagePath));
                // The whole file is decoded into the 60dp thumbnail view.
                imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                imageView.setOnClickListener(new ProblemSubmitImageClickListener(1, this, imagePath, imageView));
                LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_images_problem_submit);
                LinearLayout addImageContainer = (LinearLayout) findCachedView(R.id.ll_images_problem_submit);
                // The index is computed before the add, so the thumbnail goes just before the last
                // child; with three children it is inserted at index 2, and the old last child
                // moves to index 3.
                int size = addImageContainer.getChildCount() - 1;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Helpers.dp2px(60), Helpers.dp2px(60));
                layoutParams.leftMargin = Helpers.dp2px(10);
                linearLayout.addView(inflate, size, layoutParams);
                // The path is added only after the view, which keeps images in the same order as
                // the thumbnails.
                this.images.add(imagePath);
            }
        } else if (requestCode == this.pickRequestCode) {
            TertiaryAreaResult parcelableExtra2 = intent != null ? (TertiaryAreaResult) intent.getParcelableExtra("data") : null;
            if (parcelableExtra2 != null) {
                String code = parcelableExtra2.getProject().getCode();
                // Only a changed project resets the site text and areaOptions, so picking the same
                // project again keeps the site list already loaded.
                if (!Objects.equals(code, this.projectId)) {
                    this.projectId = code;
                    ((ItemInfoView) findCachedView(R.id.item_project_problem_submit)).setRightText(parcelableExtra2.getProject().getName());
                    ((ItemInfoView) findCachedView(R.id.item_site_problem_submit)).setRightText(getString(R.string.please_choice));
                    this.areaOptions.clear();
                }
                String string = getString(R.string.please_choice);
                TertiaryArea section = parcelableExtra2.getSection();
                // Section and region are overwritten on every pick; a missing one becomes an empty
                // id with the please-choose text, which submission then rejects.
                this.sectionId = section != null ? section.getCode() : null;
                if (this.sectionId == null) {
                    this.sectionId = "";
                }
                ItemInfoView item_project_block_problem_submit = (ItemInfoView) findCachedView(R.id.item_project_block_problem_submit);
                TertiaryArea section1 = parcelableExtra2.getSection();
                String section2 = section1 != null ? section1.getName() : null;
                item_project_block_problem_submit.setRightText(section2 != null ? section2 : string);
                TertiaryArea region = parcelableExtra2.getRegion();
                this.regionId = region != null ? region.getCode() : null;
                if (this.regionId == null) {
                    this.regionId = "";
                }
                ItemInfoView item_area_problem_submit = (ItemInfoView) findCachedView(R.id.item_area_problem_submit);
                TertiaryArea region1 = parcelableExtra2.getRegion();
                String region2 = region1 != null ? region1.getName() : null;
                item_area_problem_submit.setRightText(region2 != null ? region2 : string);
            }
        } else {
            // The remaining request codes are the text editor results started by startInputText.
            if (intent != null) {
                rightText = intent.getStringExtra("result");
            }
            // A missing or empty result is ignored, so clearing the text in the editor leaves the
            // old value in place.
            boolean empty = rightText != null ? rightText.length() == 0 : false;
            if (rightText != null && !empty) {
                switch (requestCode) {
                    case 10:
                        ((ItemInfoView) findCachedView(R.id.item_title_problem_submit)).setRightText(rightText);
                        return;
                    case 11:
                        ((ItemInfoView) findCachedView(R.id.item_specific_address_problem_submit)).setRightText(rightText);
                        return;
                    case 12:
                        TextView item_content_problem_submit = (TextView) findCachedView(R.id.item_content_problem_submit);
                        item_content_problem_submit.setText(rightText);
                        return;
                    // Request codes other than 10, 11 and 12 are ignored.
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.problem_submit_type_int;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    public ProblemSubmitActivity() {
        super(R.layout.activity_problem_submit);
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null lookup is stored but reads as a miss the next time, so a view that is absent is
        // searched for again on every call.
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findCachedView(R.id.top_toolbar);
    }

    @Override
    public Class<ProblemSubmitViewModel> getViewModelClass() {
        return ProblemSubmitViewModel.class;
    }
}
