/*
 * Zero-argument callback that sets the WorkReportViewModel loading flag to false. invoke calls
 * handle and returns Unit, so the object can serve wherever a Kotlin () -> Unit is required.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class WorkReportLoadingStopper extends Lambda<Unit> implements Function0<Unit> {
    public final WorkReportViewModel viewModel;

    public WorkReportLoadingStopper(WorkReportViewModel workReportViewModel) {
        super(0);
        this.viewModel = workReportViewModel;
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
