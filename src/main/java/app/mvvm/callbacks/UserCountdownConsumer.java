/*
 * RxJava Consumer of tick counts that writes the seconds left in the UserViewModel countdown into
 * its countdown LiveData. The value is intervalSeconds minus the tick minus one.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.mvvm.viewmodel.UserViewModel;

public final class UserCountdownConsumer<T> implements Consumer<Long> {
    public final UserViewModel viewModel;

    public UserCountdownConsumer(UserViewModel userViewModel) {
        this.viewModel = userViewModel;
    }

    @Override
    public final void accept(Long t) {
        MutableLiveData<Long> countdownLiveData = this.viewModel.getCountdownLiveData();
        long seconds = this.viewModel.intervalSeconds;
        // A null tick fails this check. For example, intervalSeconds 30 gives 29 at tick 0 and 0
        // at tick 29.
        Intrinsics.checkNotNullExpressionValue(t, "t");
        // seconds left after this tick
        countdownLiveData.setValue(Long.valueOf((seconds - t.longValue()) - 1));
    }
}
