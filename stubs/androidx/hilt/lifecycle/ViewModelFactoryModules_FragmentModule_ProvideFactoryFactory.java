// Stand-in for the generated module factory of androidx.hilt:hilt-lifecycle-viewmodel (not served):
// the default view model factory of a fragment, built from AppComponent's map of assisted factories.
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Unlike a Dagger-generated module factory, this class does not implement Factory and has no get()
 * or create().
 */
public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {

    public static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        Bundle defaultArgs = fragment.getArguments();
        SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, fragment, defaultArgs);
        return new HiltViewModelFactory(fragment, defaultArgs, delegate, viewModelFactories);
    }
}
