/*
 * Error callback for an AddMsgViewModel request. invoke passes the Throwable to handle, which
 * turns the loading flag off, and then returns Unit so the object can stand in for a Kotlin
 * (Throwable) -> Unit.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.mvvm.viewmodel.AddMsgViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class AddMsgLoadingStopper extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final AddMsgViewModel viewModel;

    public AddMsgLoadingStopper(AddMsgViewModel addMsgViewModel) {
        super(1);
        this.viewModel = addMsgViewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        handle(th);
        return Unit.INSTANCE;
    }

    public final void handle(Throwable th) {
        // A null Throwable fails this check with an exception before the flag is reset, so loading
        // stays on.
        Intrinsics.checkNotNullParameter(th, "e");
        this.viewModel.setLoading(false);
    }
}
