/*
 * Run with no argument, it sets the user view model's loading flag to false. Its only state is the
 * view model given to its constructor.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.bridato.manager.mvvm.viewmodel.UserViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class UserResetLoadingCallback extends Lambda<Unit> implements Function0<Unit> {
    public final UserViewModel this$0;

    public UserResetLoadingCallback(UserViewModel model) {
        super(0);
        this$0 = model;
    }

    @Override
    public Unit invoke() {
        this$0.setLoading(false);
        return Unit.INSTANCE;
    }
}
