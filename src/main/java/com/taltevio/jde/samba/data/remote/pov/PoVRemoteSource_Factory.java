package com.taltevio.jde.samba.data.remote.pov;

import com.taltevio.jde.samba.data.remote.config.RemoteConfig;

import update.AppUpdater;

import dagger.internal.Providers;

import dagger.internal.Provider;


/**
 * Builds a PoVRemoteSource from an AppUpdater provider and a RemoteConfig provider, resolving
 * both on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PoVRemoteSource_Factory implements Provider<PoVRemoteSource> {
  private final Provider<AppUpdater> updaterProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public PoVRemoteSource_Factory(Provider<AppUpdater> updaterProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.updaterProvider = updaterProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PoVRemoteSource get() {
    // The AppUpdater is passed as the first constructor argument, named updater there; it is
    // resolved before the remote config.
    return newInstance(updaterProvider.get(), remoteConfigProvider.get());
  }

  // javax.inject.Provider overload; both sources are adapted to Provider before storage.
  public static PoVRemoteSource_Factory create(javax.inject.Provider<AppUpdater> updaterProvider,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new PoVRemoteSource_Factory(Providers.asDaggerProvider(updaterProvider), Providers.asDaggerProvider(remoteConfigProvider));
  }

  public static PoVRemoteSource_Factory create(Provider<AppUpdater> updaterProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new PoVRemoteSource_Factory(updaterProvider, remoteConfigProvider);
  }

  // Direct construction for callers that already hold both dependencies.
  public static PoVRemoteSource newInstance(AppUpdater updater, RemoteConfig remoteConfig) {
    return new PoVRemoteSource(updater, remoteConfig);
  }
}
