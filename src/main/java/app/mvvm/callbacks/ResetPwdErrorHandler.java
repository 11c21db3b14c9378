/*
 * Error callback for a UserViewModel request. It shows the error_reset_pwd string resource through
 * setCountOrTotal, whatever Throwable arrives. invoke forwards to handle and returns Unit.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.UserViewModel;

import org.bridato.manager.R;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ResetPwdErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final UserViewModel viewModel;

    public ResetPwdErrorHandler(UserViewModel userViewModel) {
        super(1);
        this.viewModel = userViewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        handle(th);
        return Unit.INSTANCE;
    }

    public final void handle(Throwable th) {
        // A null Throwable fails here before the message is set. The mask 2 leaves the second
        // argument at its default rather than the 0 passed.
        Intrinsics.checkNotNullParameter(th, "e");
        BaseViewModel.setCountOrTotal$default(this.viewModel, R.string.error_reset_pwd, 0, 2, null);
    }
}
