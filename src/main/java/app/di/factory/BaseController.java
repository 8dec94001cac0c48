package app.di.factory;

/**
 * Base for controllers; it only declares entry point interfaces.
 */
public abstract class BaseController implements AppComponent3, entry.BaseControllerEntryPoint, setup.BaseControllerEntryPoint, contract.BaseControllerEntryPoint, marker.ComponentMarker, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  /** Each activity's retained component, which Hilt's ActivityRetainedComponentManager asks the app's component for. */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ScopedComponent.Builder((AppComponent2) this);
  }
}
