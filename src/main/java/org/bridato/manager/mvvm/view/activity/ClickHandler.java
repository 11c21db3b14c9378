/*
 * Routes clicks on the problem form of ProblemSubmitActivity, with the behaviour chosen by mode:
 * mode 0 serves the form rows and the submit button, and mode 1 serves the add-image icon. Mode 0
 * finds the tapped row by comparing the clicked view with the activity's cached views. It then
 * opens a text editor or the area pick screen for a result, shows one of the activity's pickers,
 * fetches site options, or validates the form and submits it through the view model. The
 * activity's public fields are the shared state here: onActivityResult and the pickers fill them,
 * and this handler reads them.
 */
package org.bridato.manager.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wildma.pictureselector.PictureSelectActivity;

import app.mvvm.callbacks.EmptyUnitCallback;
import app.mvvm.callbacks.ProblemSubmitAreaAction;
import app.mvvm.callbacks.ProblemSubmitDismissAction;
import app.mvvm.callbacks.ProblemSubmitUploadErrorHandler;
import app.mvvm.callbacks.ProblemSubmitErrorHandler;
import app.mvvm.callbacks.ProblemSubmitMessageHandler;
import app.mvvm.callbacks.ProblemSubmitRunnable;
import app.mvvm.callbacks.ProblemSubmitToastCallback;
import app.mvvm.callbacks.ProblemSubmitZipper;
import app.network.ApiRepository;

import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.util.Helpers;

import org.bridato.manager.data.FlowType;
import org.bridato.manager.mvvm.view.activity.base.BaseActivity;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;
import org.bridato.manager.widget.ItemInfoView;

import org.bridato.manager.R;

/**
 * Each instance is bound to one mode; ProblemSubmitActivity.initViews shares one mode 0 instance
 * across eleven form views and gives the add-image icon its own mode 1 instance.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 is for form rows and submit, and 1 is for the add-image icon; any other value makes
     * onClick throw null, which raises a NullPointerException.
     */
    public final int mode;
    /**
     * Always a ProblemSubmitActivity in this code; every branch casts it, so another type would
     * fail with a ClassCastException on the first click.
     */
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View via) {
        switch (this.mode) {
            case 0:
                // Request code 10 comes back to onActivityResult, which writes the edited text
                // into the title row; the current text is passed so the editor starts from it.
                if (Objects.equals(via, (ItemInfoView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.item_title_problem_submit))) {
                    ProblemSubmitActivity currentActivity = (ProblemSubmitActivity) this.target;
                    ProblemSubmitActivity.startInputText(currentActivity, 10, String.valueOf(((ItemInfoView) currentActivity.findCachedView(R.id.item_title_problem_submit)).getRightText()));
                    return;
                } else if (Objects.equals(via, (ItemInfoView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.item_type_problem_submit))) {
                    // typePicker stays null until ListObserver kind 0 builds it from a delivered
                    // list, so a tap before that does nothing.
                    OptionsPickerView picker = ((ProblemSubmitActivity) this.target).typePicker;
                    if (picker != null) {
                        picker.show();
                        return;
                    }
                    return;
                } else if (!Objects.equals(via, (ItemInfoView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.item_project_problem_submit)) && !Objects.equals(via, (ItemInfoView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.item_project_block_problem_submit)) && !Objects.equals(via, (ItemInfoView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.item_area_problem_submit))) {
                    if (Objects.equals(via, (ItemInfoView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.item_site_problem_submit))) {
                        // Site options depend on the project, so without a projectId the user gets
                        // a toast and nothing is fetched.
                        boolean projectEmpty = ((ProblemSubmitActivity) this.target).projectId.length() == 0;
                        if (projectEmpty) {
                            ((ProblemSubmitActivity) this.target).showToast("请先选择项目");
                            return;
                        } else if (((ProblemSubmitActivity) this.target).areaOptions.isEmpty()) {
                            ProblemSubmitViewModel viewModel = (ProblemSubmitViewModel) ((ProblemSubmitActivity) this.target).viewModel;
                            if (viewModel != null) {
                                String projectId = ((ProblemSubmitActivity) this.target).projectId;
                                ApiRepository problemSubmitModel = viewModel.problemSubmitModel;
                                // The request is sent only when the view model exists; in either
                                // case control then reaches the final return of case 0.
                                Helpers.subscribeResponse(Helpers.ioToMain(problemSubmitModel.api().problemArea(projectId)),
                                        new ProblemSubmitDismissAction(viewModel),
                                        new ProblemSubmitAreaAction(viewModel),
                                        new ProblemSubmitMessageHandler(viewModel),
                                        new ProblemSubmitErrorHandler(viewModel));
                            }
                        } else {
                            OptionsPickerView picker = ((ProblemSubmitActivity) this.target).areaPicker;
                            if (picker != null) {
                                picker.show();
                                return;
                            }
                            return;
                        }
                    } else if (Objects.equals(via, (ItemInfoView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.item_specific_address_problem_submit))) {
                        ProblemSubmitActivity currentActivity2 = (ProblemSubmitActivity) this.target;
                        // Request code 11 routes the edited text back to the specific address row.
                        ProblemSubmitActivity.startInputText(currentActivity2, 11, String.valueOf(((ItemInfoView) currentActivity2.findCachedView(R.id.item_specific_address_problem_submit)).getRightText()));
                        return;
                    } else if (Objects.equals(via, (ItemInfoView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.item_level_problem_submit))) {
                        // levelPicker is built by ListObserver kind 2 and stays null before that.
                        OptionsPickerView picker = ((ProblemSubmitActivity) this.target).levelPicker;
                        if (picker != null) {
                            picker.show();
                            return;
                        }
                        return;
                    } else if (Objects.equals(via, (ItemInfoView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.item_major_problem_submit))) {
                        // majorPicker is built by ListObserver kind 3 and stays null before that.
                        OptionsPickerView picker = ((ProblemSubmitActivity) this.target).majorPicker;
                        if (picker != null) {
                            picker.show();
                            return;
                        }
                        return;
                    } else if (Objects.equals(via, (TextView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.item_content_problem_submit))) {
                        ProblemSubmitActivity currentActivity3 = (ProblemSubmitActivity) this.target;
                        TextView textView = (TextView) currentActivity3.findCachedView(R.id.item_content_problem_submit);
                        // The content row is a plain TextView, so its text is read directly;
                        // request code 12 writes the edited text back.
                        ProblemSubmitActivity.startInputText(currentActivity3, 12, textView.getText().toString());
                        return;
                    } else if (Objects.equals(via, (TextView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.tv_submit_problem_submit))) {
                        // Required fields are checked in this order, stopping at the first empty
                        // one with a toast: title, project, section, region, site, level. Problem
                        // type, specific address, major type and content may all be empty.
                        String title = String.valueOf(((ItemInfoView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.item_title_problem_submit)).getRightText());
                        if (title.length() == 0) {
                            Helpers.toast((ProblemSubmitActivity) this.target, "请填写问题标题", 0, 2);
                            return;
                        }
                        FlowType problemType = ((ProblemSubmitActivity) this.target).problemType;
                        String type;
                        // An unset problem type, or one without a key, becomes an empty string and
                        // does not block submission.
                        if (problemType == null || (type = problemType.getKey()) == null) {
                            type = "";
                        }
                        String projectId = ((ProblemSubmitActivity) this.target).projectId;
                        if (projectId.length() == 0) {
                            Helpers.toast((ProblemSubmitActivity) this.target, "请选择所属项目", 0, 2);
                            return;
                        }
                        String sectionId = ((ProblemSubmitActivity) this.target).sectionId;
                        if (sectionId.length() == 0) {
                            Helpers.toast((ProblemSubmitActivity) this.target, "请选择所属标段", 0, 2);
                            return;
                        }
                        String regionId = ((ProblemSubmitActivity) this.target).regionId;
                        if (regionId.length() == 0) {
                            Helpers.toast((ProblemSubmitActivity) this.target, "请选择所属工区", 0, 2);
                            return;
                        }
                        FlowType areaType = ((ProblemSubmitActivity) this.target).area;
                        String area;
                        // A missing site FlowType or key gives an empty string, which the next
                        // check rejects.
                        if (areaType == null || (area = areaType.getKey()) == null) {
                            area = "";
                        }
                        if (area.length() == 0) {
                            Helpers.toast((ProblemSubmitActivity) this.target, "请选择发现站点/区间", 0, 2);
                            return;
                        }
                        String detailLocation = String.valueOf(((ItemInfoView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.item_specific_address_problem_submit)).getRightText());
                        FlowType levelType = ((ProblemSubmitActivity) this.target).level;
                        String level;
                        if (levelType == null || (level = levelType.getKey()) == null) {
                            level = "";
                        }
                        if (level.length() == 0) {
                            Helpers.toast((ProblemSubmitActivity) this.target, "请选择问题等级", 0, 2);
                            return;
                        }
                        FlowType majorFlowType = ((ProblemSubmitActivity) this.target).majorType;
                        String majorType;
                        // Major type is optional, so a missing value falls back to an empty string
                        // and is not checked.
                        if (majorFlowType == null || (majorType = majorFlowType.getKey()) == null) {
                            majorType = "";
                        }
                        TextView textView2 = (TextView) ((ProblemSubmitActivity) this.target).findCachedView(R.id.item_content_problem_submit);
                        String description = textView2.getText().toString();
                        ProblemSubmitViewModel viewModel2 = (ProblemSubmitViewModel) ((ProblemSubmitActivity) this.target).viewModel;
                        if (viewModel2 != null) {
                            ArrayList<String> images = ((ProblemSubmitActivity) this.target).images;
                            // Loading is switched on before either the upload path or the direct
                            // submit starts.
                            viewModel2.setLoading(true);
                            // Images already uploaded are reused, the rest is uploaded before submitting
                            ArrayList<String> organizedImages = new ArrayList<>();
                            // Example: with images [a, b, c] and only a in extraParams, a's stored
                            // value goes into problemImages and b and c go into organizedImages
                            // for upload; a null stored value is kept as an empty string.
                            for (String image : images) {
                                if (!viewModel2.extraParams.containsKey(image)) {
                                    organizedImages.add(image);
                                } else {
                                    Map<String, String> problemImages = viewModel2.problemImages;
                                    String uploaded = viewModel2.extraParams.get(image);
                                    if (uploaded == null) {
                                        uploaded = "";
                                    }
                                    problemImages.put(image, uploaded);
                                }
                            }
                            // Entries whose path is no longer in images, such as a thumbnail
                            // removed since an earlier attempt, are dropped so they are not sent.
                            Iterator<Map.Entry<String, String>> it = viewModel2.problemImages.entrySet().iterator();
                            while (it.hasNext()) {
                                if (!images.contains(it.next().getKey())) {
                                    it.remove();
                                }
                            }
                            if (organizedImages.size() > 0) {
                                ArrayList selects = new ArrayList<>();
                                for (String image : organizedImages) {
                                    // Each new path yields one upload observable, so two new
                                    // images give two sources.
                                    selects.add(viewModel2.problemSubmitModel.uploadImage(image));
                                }
                                // combineLatest emits only after every upload has emitted at least
                                // once, so the zipper always sees a result for each new image; an
                                // error from any upload ends the combined stream.
                                Observable zipWith = Observable.combineLatest(selects, new ProblemSubmitZipper(viewModel2));
                                // ProblemSubmitRunnable receives the same validated values that
                                // the direct submit call below takes.
                                Helpers.subscribeResponse(zipWith,
                                        new ProblemSubmitRunnable(viewModel2, title, type, projectId, sectionId, regionId, area,
                                                detailLocation, level, majorType, description),
                                        EmptyUnitCallback.INSTANCE,
                                        new ProblemSubmitToastCallback(viewModel2),
                                        new ProblemSubmitUploadErrorHandler(viewModel2));
                                // Returning here skips the direct submit, which is only for the
                                // case where no image needs uploading.
                                return;
                            }
                            // Reached when every image was already uploaded or when no image was
                            // added.
                            viewModel2.submit(title, type, projectId, sectionId, regionId, area, detailLocation, level, majorType, description);
                        }
                    }
                } else {
                    // The pick result comes back to onActivityResult under pickRequestCode, which
                    // sets project, section and region together.
                    TertiaryAreaPickActivity.startForResultFromActivity((ProblemSubmitActivity) this.target, false, ((ProblemSubmitActivity) this.target).pickRequestCode, false);
                }
                return;
            case 1:
                // Launches the image selector for the activity; the result returns to
                // ProblemSubmitActivity.onActivityResult under request code 21, which reads the
                // picture_result extra, and cropping is switched off with all crop and ratio sizes
                // left at zero.
                WeakReference activityReference = new WeakReference((ProblemSubmitActivity) this.target);
                WeakReference fragmentReference = new WeakReference(null);
                Activity activity = (Activity) activityReference.get();
                Fragment fragment = (Fragment) fragmentReference.get();
                Intent pictureSelect = new Intent(activity, PictureSelectActivity.class);
                pictureSelect.putExtra("enable_crop", false);
                pictureSelect.putExtra("crop_width", 0);
                pictureSelect.putExtra("crop_Height", 0);
                pictureSelect.putExtra("ratio_Width", 0);
                pictureSelect.putExtra("ratio_Height", 0);
                if (fragment != null) {
                    fragment.startActivityForResult(pictureSelect, 21);
                    return;
                } else {
                    activity.startActivityForResult(pictureSelect, 21);
                    return;
                }
            default:
                throw null;
        }
    }
}
