/*
 * On a successful approve-process response, publishes the response's list of items to the view
 * model's processItems LiveData. Because it uses postValue, the callback may run off the main
 * thread, and observers receive the latest posted list.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.ApproveProcessItem;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.ApproveProcessViewModel;

public final class ApproveProcessSuccessHandler extends Lambda<Unit>
        implements Function1<ResponseData<List<ApproveProcessItem>>, Unit> {
    public final ApproveProcessViewModel viewModel;

    /**
     * The raw cast requires processItems to really hold a MutableLiveData at runtime, and a null
     * response throws NullPointerException.
     */
    @Override
    public Unit invoke(ResponseData<List<ApproveProcessItem>> d) {
        ((MutableLiveData) viewModel.processItems).postValue(d.getData());
        return Unit.INSTANCE;
    }

    public ApproveProcessSuccessHandler(ApproveProcessViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
