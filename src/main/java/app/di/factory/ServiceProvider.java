package app.di.factory;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

/**
 * Provider that returns a new retained lifecycle on every get; it holds no state.
 */
public final class ServiceProvider implements Provider<Object> {
  @Override
  public final Object get() {
    return (new RetainedLifecycleImpl());
  }
}
