/*
 * Success callback for the add-message request. handle shows the su_add_msg string resource
 * through setCountOrTotal, then sets the view model's boolean LiveData to true.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.AddMsgViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

import org.bridato.manager.R;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class AddMsgSuccessHandler extends Lambda<Unit> implements Function1<ResponseData<Void>, Unit> {
    public final AddMsgViewModel viewModel;

    public AddMsgSuccessHandler(AddMsgViewModel addMsgViewModel) {
        super(1);
        this.viewModel = addMsgViewModel;
    }

    @Override
    public Unit invoke(ResponseData<Void> responseData) {
        handle(responseData);
        return Unit.INSTANCE;
    }

    public final void handle(ResponseData<Void> responseData) {
        // The mask 2 leaves the second argument at its default rather than the 0 passed.
        BaseViewModel.setCountOrTotal$default(this.viewModel, R.string.su_add_msg, 0, 2, null);
        // setValue must run on the main thread, and it notifies active observers before it
        // returns.
        this.viewModel.getBooleanLiveData().setValue(Boolean.TRUE);
    }
}
