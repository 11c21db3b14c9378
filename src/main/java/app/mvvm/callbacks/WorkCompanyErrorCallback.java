/*
 * Error handler for work company loading: it discards the Throwable without logging it and only
 * clears the view model's loading flag.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.WorkCompanyViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class WorkCompanyErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final WorkCompanyViewModel viewModel;

    public WorkCompanyErrorCallback(WorkCompanyViewModel workCompanyViewModel) {
        super(1);
        this.viewModel = workCompanyViewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        // A null error throws here, so the loading flag would stay on.
        Intrinsics.checkParameterIsNotNull(th, "e");
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
