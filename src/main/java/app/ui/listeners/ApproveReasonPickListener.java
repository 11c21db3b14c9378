/*
 * Handles a choice from an options picker on the approval screen, acting on the picker index
 * options1 according to the activity's selectedType. For "action" it looks up the action in the
 * view model's approveReasons LiveData and passes it to selectAction. For "enum" it shows the
 * chosen item's value in enumText and stores its key on selectedForm. For "companyUser" it does
 * the same through companyText and also records the item as mSelectedCompany. The activity must
 * set selectedType, and selectedItems for the list cases, before the picker reports a choice;
 * options2 and options3 are ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.bridato.manager.data.ApproveReasons;
import org.bridato.manager.data.ReasonAction;
import org.bridato.manager.data.ReasonForm;
import org.bridato.manager.data.ReasonItem;
import org.bridato.manager.mvvm.view.activity.ApproveActivity;
import org.bridato.manager.mvvm.viewmodel.ApproveViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ApproveReasonPickListener implements OnOptionsSelectListener {

    public final ApproveActivity activity;

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        // A null selectedType throws NullPointerException on hashCode, and a type that matches no
        // case does nothing.
        String type = this.activity.selectedType;
        ReasonForm form;
        // The hash picks a case, and each case re-checks with equals, so a different string with
        // the same hash falls through to break.
        switch (type.hashCode()) {
            case -1422950858:
                if (type.equals("action")) {
                    ApproveViewModel viewModel = (ApproveViewModel) this.activity.viewModel;
                    LiveData reasonsData;
                    ApproveReasons reasons;
                    // A missing view model or missing LiveData both leave reasons null.
                    if (viewModel != null && (reasonsData = viewModel.approveReasons) != null) {
                        reasons = (ApproveReasons) reasonsData.getValue();
                    } else {
                        reasons = null;
                    }
                    // With no loaded reasons, the Kotlin intrinsic throws NullPointerException
                    // instead of indexing.
                    if (reasons == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // options1 must lie within the actions list, or get throws
                    // IndexOutOfBoundsException.
                    ReasonAction action = (ReasonAction) reasons.getActions().get(options1);
                    this.activity.selectAction(action);
                }
                break;
            case 3118337:
                if (type.equals("enum")) {
                    List<ReasonItem> items = this.activity.selectedItems;
                    ReasonItem item;
                    // Unlike the companyUser case, missing selectedItems here does not throw; the
                    // text and form value are both set to null.
                    if (items != null) {
                        item = items.get(options1);
                    } else {
                        item = null;
                    }

                    TextView enumText = this.activity.enumText;
                    if (enumText != null) {
                        enumText.setText(item != null ? item.getValue() : null);
                    }

                    form = this.activity.selectedForm;
                    if (form != null) {
                        form.setSelectValue(item != null ? item.getKey() : null);
                    }
                }
                break;
            case -508357144:
                if (type.equals("companyUser")) {
                    TextView companyText = this.activity.companyText;
                    if (companyText != null) {
                        List<ReasonItem> shownItems = this.activity.selectedItems;
                        if (shownItems == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        companyText.setText(shownItems.get(options1).getValue());
                    }

                    // This read throws even when companyText is absent, so selectedItems is
                    // required for this case.
                    List<ReasonItem> companies = this.activity.selectedItems;
                    if (companies == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    this.activity.mSelectedCompany = companies.get(options1);
                    form = this.activity.selectedForm;
                    if (form != null) {
                        ReasonItem company = this.activity.mSelectedCompany;
                        // The company was just taken from the list, so this check fails only if
                        // the list held a null item.
                        if (company == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSelectedCompany");
                            throw null;
                        }

                        form.setSelectValue(company.getKey());
                    }
                }
                break;
            default:
                break;
        }
    }

    public ApproveReasonPickListener(ApproveActivity activity) {
        this.activity = activity;
    }
}
