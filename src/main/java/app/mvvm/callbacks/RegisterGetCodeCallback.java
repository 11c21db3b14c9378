/*
 * Handles a successful get-code response for the register view model. It first sets the count or
 * total from the su_get_code string resource. It then starts a once-per-second countdown, observed
 * on the Android main thread, whose ticks go to RegisterCountdownConsumer.
 */
package app.mvvm.callbacks;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.RegisterViewModel;
import org.bridato.manager.R;
import io.reactivex.android.schedulers.AndroidSchedulers;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class RegisterGetCodeCallback extends Lambda<Unit> implements Function1<ResponseData<Map<String, String>>, Unit> {
    public final RegisterViewModel this$0;
    public final String $tel$inlined;

    public RegisterGetCodeCallback(RegisterViewModel model, String tel) {
        super(1);
        this$0 = model;
        $tel$inlined = tel;
    }

    @Override
    public Unit invoke(ResponseData<Map<String, String>> data) {
        // A null response fails here, before the resource is set or the countdown starts.
        Intrinsics.checkParameterIsNotNull(data, "data");
        BaseViewModel.setCountOrTotal$default(this$0, R.string.su_get_code, 0, 2, null);
        RegisterViewModel viewModel = this$0;
        // intervalRange emits countdownSeconds values counting up from 0, the first at once and
        // then one each second. With 60 it emits 0 to 59 and completes after about 59 seconds. The
        // subscription is stored in the view model's disposable field, replacing whatever was
        // there.
        viewModel.disposable = io.reactivex.Observable.intervalRange(0L, viewModel.countdownSeconds, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterCountdownConsumer(this$0), ThrowableNoopConsumer.INSTANCE, EmptyAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
