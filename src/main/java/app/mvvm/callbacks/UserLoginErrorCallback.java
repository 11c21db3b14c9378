/*
 * Login error handler: for any non-null Throwable, it passes the error_login string resource to
 * the user view model's setCountOrTotal helper. The Throwable itself is not logged or shown.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.UserViewModel;

import org.bridato.manager.R;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class UserLoginErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final UserViewModel viewModel;

    public UserLoginErrorCallback(UserViewModel userViewModel) {
        super(1);
        this.viewModel = userViewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        // A null error throws here, so the resource is never set.
        Intrinsics.checkParameterIsNotNull(th, "it");
        BaseViewModel.setCountOrTotal$default(this.viewModel, R.string.error_login, 0, 2, (Object) null);
        return Unit.INSTANCE;
    }
}
