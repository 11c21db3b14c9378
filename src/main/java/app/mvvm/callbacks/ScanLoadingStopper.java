/*
 * Zero-argument callback that turns off the loading flag of a ScanViewModel. invoke runs handle
 * and then returns Unit, so the object can be passed as a Kotlin () -> Unit.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.ScanViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ScanLoadingStopper extends Lambda<Unit> implements Function0<Unit> {
    public final ScanViewModel viewModel;

    public ScanLoadingStopper(ScanViewModel scanViewModel) {
        super(0);
        this.viewModel = scanViewModel;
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
