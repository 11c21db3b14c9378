/*
 * Run with no argument, it sets the register view model's loading flag to false and returns Unit.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.bridato.manager.mvvm.viewmodel.RegisterViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class RegisterResetCallback extends Lambda<Unit> implements Function0<Unit> {
    public final RegisterViewModel this$0;
    public final String $tel$inlined;

    public RegisterResetCallback(RegisterViewModel model, String tel) {
        super(0);
        this$0 = model;
        $tel$inlined = tel;
    }

    @Override
    public Unit invoke() {
        this$0.setLoading(false);
        return Unit.INSTANCE;
    }
}
