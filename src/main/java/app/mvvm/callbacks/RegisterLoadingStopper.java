/*
 * Error callback for RegisterViewModel requests. invoke passes the Throwable to handle, which sets
 * loading to false, and then returns Unit so the object fits a Kotlin (Throwable) -> Unit.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.mvvm.viewmodel.RegisterViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class RegisterLoadingStopper extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final RegisterViewModel viewModel;

    public RegisterLoadingStopper(RegisterViewModel registerViewModel) {
        super(1);
        this.viewModel = registerViewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        handle(th);
        return Unit.INSTANCE;
    }

    public final void handle(Throwable th) {
        // A null Throwable fails this check with an exception, and loading stays on.
        Intrinsics.checkNotNullParameter(th, "e");
        this.viewModel.setLoading(false);
    }
}
