package app.di.factory;

import contract.ScopedComponentContract;
import contract.ScopedComponentEntryPoint;
import inject.LazyProviderFactory;
import inject.Provider2;
import marker.ComponentMarker;

/**
 * Scoped component whose service provider is wrapped once, at construction.
 */
public final class ScopedComponent implements ScopedComponentEntryPoint, ScopedComponentContract, ComponentMarker {
  public final AppComponent2 component;

  public final Provider2 provider;

  public final ScopedComponent self = this;

  public ScopedComponent(AppComponent2 component) {
    this.component = component;
    // Wrapping ServiceProvider in the lazy factory means a ScopedService is not created until the
    // provider is first asked for one.
    this.provider = LazyProviderFactory.create(new ServiceProvider());
  }
}
