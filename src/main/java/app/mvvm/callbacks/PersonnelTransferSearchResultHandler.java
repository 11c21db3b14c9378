/*
 * Takes the search response and sets its payload on the view model's transfer LiveData, so
 * observers of transfer get each result, a null payload included.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.PersonnelTransferViewModel;

/**
 * Success callback for a personnel transfer lookup; publishes the found user on transfer.
 */
public final class PersonnelTransferSearchResultHandler extends Lambda<Unit>
        implements Function1<ResponseData<SearchUserInfo>, Unit> {
    public final PersonnelTransferViewModel viewModel;

    /**
     * LiveData.setValue throws off the main thread, so this must be delivered there; a null
     * response wrapper throws as well.
     */
    @Override
    public Unit invoke(ResponseData<SearchUserInfo> data) {
        ((MutableLiveData) viewModel.transfer).setValue(data.getData());
        return Unit.INSTANCE;
    }

    public PersonnelTransferSearchResultHandler(PersonnelTransferViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
