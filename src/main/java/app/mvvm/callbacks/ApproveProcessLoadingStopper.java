/*
 * Zero-argument callback that turns off the loading flag of an ApproveProcessViewModel. invoke
 * runs handle and returns Unit, so the object can be passed wherever a Kotlin () -> Unit is
 * expected.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.ApproveProcessViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ApproveProcessLoadingStopper extends Lambda<Unit> implements Function0<Unit> {
    public final ApproveProcessViewModel viewModel;

    public ApproveProcessLoadingStopper(ApproveProcessViewModel approveProcessViewModel) {
        super(0);
        this.viewModel = approveProcessViewModel;
    }

    @Override
    public Unit invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public final void handle() {
        this.viewModel.setLoading(false);
    }
}
