/*
 * Hands the WorkCompany list from a successful response to the work company view model's company
 * list LiveData.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.WorkCompany;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.WorkCompanyViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class WorkCompanyLoadCallback extends Lambda<Unit> implements Function1<ResponseData<ArrayList<WorkCompany>>, Unit> {
    public final WorkCompanyViewModel viewModel;

    public WorkCompanyLoadCallback(WorkCompanyViewModel workCompanyViewModel) {
        super(1);
        this.viewModel = workCompanyViewModel;
    }

    // The delegate's getValue yields the MutableLiveData, which receives the list through
    // setValue, so this must run on the main thread. With no null check, a null response throws at
    // getData.
    @Override
    public Unit invoke(ResponseData<ArrayList<WorkCompany>> responseData) {
        ((MutableLiveData) this.viewModel.companyListLiveData$delegate.getValue()).setValue(responseData.getData());
        return Unit.INSTANCE;
    }
}
