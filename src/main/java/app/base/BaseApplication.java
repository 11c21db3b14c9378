package app.base;

import android.app.Application;

import androidx.annotation.CallSuper;

import org.bridato.manager.app.App;

public abstract class BaseApplication extends Application implements i.b.b.b<Object> {

  public final i.b.a.b.c.c component = new i.b.a.b.c.c(new i.b.a.b.c.d_2() {
  });

  @Override
  public final Object b() {
    // Delegates to the component built when the application object is created.
    return component.b();
  }

  @CallSuper
  @Override
  public void onCreate() {
    /* Let the generated component initialize the app */
    ((AppInitializer) b()).initialize(((App) this));

    super.onCreate();
  }
}
