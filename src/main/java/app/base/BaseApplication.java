/*
 * Base application that builds its Hilt component on first request through
 * ApplicationComponentManager, then passes itself to that component as an AppInitializer during
 * onCreate.
 */
package app.base;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import org.bridato.manager.app.App;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

  public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new AppComponent(new ApplicationContextModule(BaseApplication.this));
    }
  });

  @Override
  public final Object generatedComponent() {
    return component.generatedComponent();
  }

  /**
   * Initialization runs before super.onCreate. The component must implement AppInitializer and the
   * subclass must be an App, or a cast throws ClassCastException.
   */
  @CallSuper
  @Override
  public void onCreate() {
    /* Let the generated component initialize the app */
    ((AppInitializer) generatedComponent()).initialize(((App) this));

    super.onCreate();
  }
}
