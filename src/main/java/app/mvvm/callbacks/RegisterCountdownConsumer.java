/*
 * RxJava Consumer of tick counts that writes the remaining seconds of the RegisterViewModel
 * countdown into its timer LiveData.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.mvvm.viewmodel.RegisterViewModel;

public final class RegisterCountdownConsumer<T> implements Consumer<Long> {
    public final RegisterViewModel viewModel;

    public RegisterCountdownConsumer(RegisterViewModel registerViewModel) {
        this.viewModel = registerViewModel;
    }

    @Override
    public final void accept(Long t) {
        MutableLiveData value = (MutableLiveData) this.viewModel.timerLiveData.getValue();
        long seconds = this.viewModel.countdownSeconds;
        // A null tick fails this check. For example, countdownSeconds 60 gives 59 at tick 0 and 0
        // at tick 59.
        Intrinsics.checkNotNullExpressionValue(t, "t");
        // seconds left after this tick
        value.setValue(Long.valueOf((seconds - t.longValue()) - 1));
    }
}
