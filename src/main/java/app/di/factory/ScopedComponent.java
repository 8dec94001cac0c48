package app.di.factory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import marker.ComponentMarker;

/**
 * Scoped component whose service provider is wrapped once, at construction.
 * It is Hilt's activity-retained component: the app's component builds one per activity (kept
 * across configuration changes), and it builds the activity's component.
 */
public final class ScopedComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ComponentMarker {
  public final AppComponent2 component;

  public final Provider provider;

  public final ScopedComponent self = this;

  public ScopedComponent(AppComponent2 component) {
    this.component = component;
    // Wrapping ServiceProvider in the lazy factory means a ScopedService is not created until the
    // provider is first asked for one.
    this.provider = DoubleCheck.provider(new ServiceProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new FlagsComponent.Builder(component, this);
  }

  /** The one lifecycle of this retained scope; Hilt clears it when the activity finishes. */
  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) provider.get();
  }

  /** What the app's component hands to Hilt's ActivityRetainedComponentManager. */
  public static final class Builder implements ActivityRetainedComponentBuilder {
    private final AppComponent2 component;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Builder(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public Builder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ScopedComponent(component);
    }
  }
}
