package com.taltevio.jde.samba.data.remote.pov;

import com.taltevio.jde.samba.data.remote.config.RemoteConfig;

import component.AppComponent;

import dagger.internal.Providers;

import dagger.internal.Provider;


/**
 * Builds a PoVRemoteSource from an AppComponent provider and a RemoteConfig provider, resolving
 * both on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PoVRemoteSource_Factory implements Provider<PoVRemoteSource> {
  private final Provider<AppComponent> updaterProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public PoVRemoteSource_Factory(Provider<AppComponent> updaterProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.updaterProvider = updaterProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PoVRemoteSource get() {
    // The AppComponent is passed as the first constructor argument, named updater there; it is
    // resolved before the remote config.
    return newInstance(updaterProvider.get(), remoteConfigProvider.get());
  }

  // javax.inject.Provider overload; both sources are adapted to Provider before storage.
  public static PoVRemoteSource_Factory create(javax.inject.Provider<AppComponent> updaterProvider,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new PoVRemoteSource_Factory(Providers.asDaggerProvider(updaterProvider), Providers.asDaggerProvider(remoteConfigProvider));
  }

  public static PoVRemoteSource_Factory create(Provider<AppComponent> updaterProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new PoVRemoteSource_Factory(updaterProvider, remoteConfigProvider);
  }

  // Direct construction for callers that already hold both dependencies.
  public static PoVRemoteSource newInstance(AppComponent updater, RemoteConfig remoteConfig) {
    return new PoVRemoteSource(updater, remoteConfig);
  }
}
