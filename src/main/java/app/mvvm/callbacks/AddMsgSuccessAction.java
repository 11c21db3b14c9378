/*
 * Success callback for an add-message request whose body carries no data: it shows the su_add_msg
 * string resource and then sets the view model's boolean live data to true.
 */
package app.mvvm.callbacks;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.AddMsgViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.R;

/**
 * function:上信息Action
 */
public final class AddMsgSuccessAction extends Lambda<Unit> implements Function1<ResponseData<Void>, Unit> {
    public AddMsgSuccessAction(AddMsgViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final AddMsgViewModel viewModel;


    @Override
    public final Unit invoke(ResponseData<Void> d) {

        BaseViewModel.setCountOrTotal$default(this.viewModel, R.string.su_add_msg, 0, 2, null);
        // setValue delivers at once but must run on the main thread, unlike postValue.
        this.viewModel.getBooleanLiveData().setValue(true);

        return Unit.INSTANCE;
    }
}
