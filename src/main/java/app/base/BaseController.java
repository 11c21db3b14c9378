/*
 * Joins Hilt's activity-retained lifecycle builder entry point, the generated-component marker and
 * AppInitializer into one member-less abstract type.
 */
package app.base;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseController implements HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint, GeneratedComponent, AppInitializer {
}
