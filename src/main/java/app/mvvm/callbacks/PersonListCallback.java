/*
 * Delivers the PersonBean list from a successful response to the person view model's persons
 * LiveData, where observers receive it.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.PersonBean;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.PersonViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class PersonListCallback extends Lambda<Unit> implements Function1<ResponseData<List<PersonBean>>, Unit> {
    public final PersonViewModel viewModel;

    public PersonListCallback(PersonViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(ResponseData<List<PersonBean>> responseData) {
        // A null response throws here. postValue on the next line may be called from a background
        // thread and hands the list to observers on the main thread later.
        Intrinsics.checkParameterIsNotNull(responseData, "d");
        ((MutableLiveData) this.viewModel.persons).postValue(responseData.getData());
        return Unit.INSTANCE;
    }
}
