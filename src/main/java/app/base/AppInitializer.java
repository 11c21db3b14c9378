package app.base;

import org.bridato.manager.app.App;

/**
 * Provide methods for application initialize.
 */
public interface AppInitializer {

  /**
   * Called once from the application's onCreate with the running application instance.
   */
  void initialize(App app);

}
