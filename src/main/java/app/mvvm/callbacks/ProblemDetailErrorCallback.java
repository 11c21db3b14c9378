/*
 * Error handler for problem detail loading: checkAndAppend builds a prefixed message from the
 * Throwable, logError records it, and then the view model's loading flag is cleared.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.ProblemDetailViewModel;

import app.util.StringUtils;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ProblemDetailErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ProblemDetailViewModel viewModel;

    public ProblemDetailErrorCallback(ProblemDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        StringUtils.logError(th, StringUtils.checkAndAppend(th, "e", "加载留言错误:"), "msg", "tag", "msg");
        // This line is reached only if logging returns normally; otherwise loading stays on.
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
