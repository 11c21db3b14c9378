/*
 * Success callback for the personnel transfer request. handle requires a non-null response, shows
 * the su_transfer string resource through setCountOrTotal, and then sets the view model's
 * submitted LiveData to true.
 */
package app.mvvm.callbacks;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.PersonnelTransferViewModel;

import org.bridato.manager.R;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class PersonnelTransferSuccessHandler extends Lambda<Unit> implements Function1<ResponseData<Map<String, String>>, Unit> {
    public final PersonnelTransferViewModel viewModel;

    public PersonnelTransferSuccessHandler(PersonnelTransferViewModel personnelTransferViewModel) {
        super(1);
        this.viewModel = personnelTransferViewModel;
    }

    @Override
    public Unit invoke(ResponseData<Map<String, String>> responseData) {
        handle(responseData);
        return Unit.INSTANCE;
    }

    public final void handle(ResponseData<Map<String, String>> responseData) {
        // A null responseData fails this check, so neither the message nor the flag is set.
        Intrinsics.checkNotNullParameter(responseData, "it");
        // The mask 2 leaves the second argument at its default rather than the 0 passed.
        BaseViewModel.setCountOrTotal$default(this.viewModel, R.string.su_transfer, 0, 2, null);
        // setValue must be called on the main thread, and it notifies the observers of submitted
        // at once.
        this.viewModel.submitted.setValue(Boolean.TRUE);
    }
}
