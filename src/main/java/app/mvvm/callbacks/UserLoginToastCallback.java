/*
 * Failure callback of the login request, taking a code and a message: a present message goes to
 * the view model's setMessageOrToast, and nothing else on the view model changes, loading
 * included.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.UserViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class UserLoginToastCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final UserViewModel this$0;

    public UserLoginToastCallback(UserViewModel model) {
        // Arity two for Function2.
        super(2);
        this$0 = model;
    }

    @Override
    public Unit invoke(Integer code, String str) {
        // Unboxed only for its null check; a null code throws here.
        code.intValue();
        if (str != null) {
            BaseViewModel.setMessageOrToast$default(this$0, str, 0, 2, null);
        }
        return Unit.INSTANCE;
    }
}
