/*
 * Success callback for a password reset that shows the su_reset_pwd string resource and then sets
 * the view model's sending state to true; the response map is not read.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.R;

/**
 * function:用户将密码重置成功
 */
public final class UserResetPwdSuccessAction extends Lambda<Unit> implements Function1<ResponseData<Map<String, String>>, Unit> {
    public UserResetPwdSuccessAction(UserViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final UserViewModel viewModel;


    /**
     * The delegate's getValue() yields the MutableLiveData holder; setValue delivers at once and
     * must run on the main thread.
     */
    @Override
    public final Unit invoke(ResponseData<Map<String, String>> data) {
        BaseViewModel.setCountOrTotal$default(this.viewModel, R.string.su_reset_pwd, 0, 2, null);
        ((MutableLiveData) this.viewModel.sendingState.getValue()).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
