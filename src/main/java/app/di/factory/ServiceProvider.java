package app.di.factory;

import inject.Provider2;
import scoped.ScopedService;

/**
 * Provider that returns a new ScopedService on every get; it holds no state.
 */
public final class ServiceProvider implements Provider2 {
  @Override
  public final Object get() {
    return (new ScopedService());
  }
}
