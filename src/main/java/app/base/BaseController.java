package app.base;

/**
 * Base type for controllers; as an AppInitializer it can set up the application at startup.
 */
public abstract class BaseController implements i.b.a.b.c.b.c, i.b.b.a, AppInitializer {
}
