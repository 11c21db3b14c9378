/*
 * Success callback for a verification-code request whose body is empty: it posts true to the
 * RegisterViewModel's codeLiveData.
 */
package app.mvvm.callbacks;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.RegisterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * function:获取验证码成功响应
 */
public final class RegisterSuccessAction extends Lambda<Unit> implements Function1<ResponseData<Void>, Unit> {
    public RegisterSuccessAction(RegisterViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final RegisterViewModel viewModel;

    @Override
    public final Unit invoke(ResponseData<Void> data) {
        // postValue may be called from any thread; the value reaches observers later on the main
        // thread.
        this.viewModel.codeLiveData.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
