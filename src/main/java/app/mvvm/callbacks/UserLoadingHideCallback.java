/*
 * Callback that takes no arguments and clears the user view model's loading flag through
 * setLoading(false), then returns Unit.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.UserViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class UserLoadingHideCallback extends Lambda<Unit> implements Function0<Unit> {
    public final UserViewModel viewModel;

    public UserLoadingHideCallback(UserViewModel userViewModel) {
        // Arity 0 matches the empty invoke.
        super(0);
        this.viewModel = userViewModel;
    }

    @Override
    public Unit invoke() {
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
