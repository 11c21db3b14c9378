/*
 * Callback that takes no arguments and clears the person view model's loading flag with
 * setLoading(false), the same reset PersonErrorCallback performs after logging.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.PersonViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class PersonLoadingHideCallback extends Lambda<Unit> implements Function0<Unit> {
    public final PersonViewModel viewModel;

    public PersonLoadingHideCallback(PersonViewModel personViewModel) {
        // Arity 0 matches the empty invoke.
        super(0);
        this.viewModel = personViewModel;
    }

    @Override
    public Unit invoke() {
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
