/*
 * Error handler for person loading: it builds a prefixed message from the Throwable, logs both
 * through StringUtils, and then clears the person view model's loading flag.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.PersonViewModel;

import app.util.StringUtils;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class PersonErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final PersonViewModel viewModel;

    public PersonErrorCallback(PersonViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        StringUtils.logError(th, StringUtils.checkAndAppend(th, "e", "加载留言错误:"), "msg", "tag", "msg");
        // This line runs only if logging returns normally; if logError throws, loading stays on.
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
