package com.taltevio.jde.samba.data.remote.pov;

import com.taltevio.jde.samba.data.remote.config.RemoteConfig;

import component.AppComponent;

import app.ui.util.ContextUtils;

import app.navigation.Provider2;

import inject.InputProvider;

/**
 * Builds a PoVRemoteSource from an AppComponent provider and a RemoteConfig provider, resolving
 * both on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PoVRemoteSource_Factory implements Provider2<PoVRemoteSource> {
  private final Provider2<AppComponent> updaterProvider;

  private final Provider2<RemoteConfig> remoteConfigProvider;

  public PoVRemoteSource_Factory(Provider2<AppComponent> updaterProvider,
      Provider2<RemoteConfig> remoteConfigProvider) {
    this.updaterProvider = updaterProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PoVRemoteSource get() {
    // The AppComponent is passed as the first constructor argument, named updater there; it is
    // resolved before the remote config.
    return newInstance(updaterProvider.get(), remoteConfigProvider.get());
  }

  // InputProvider overload; both sources are adapted to Provider2 before storage.
  public static PoVRemoteSource_Factory create(InputProvider<AppComponent> updaterProvider,
      InputProvider<RemoteConfig> remoteConfigProvider) {
    return new PoVRemoteSource_Factory(ContextUtils.asProvider(updaterProvider), ContextUtils.asProvider(remoteConfigProvider));
  }

  public static PoVRemoteSource_Factory create(Provider2<AppComponent> updaterProvider,
      Provider2<RemoteConfig> remoteConfigProvider) {
    return new PoVRemoteSource_Factory(updaterProvider, remoteConfigProvider);
  }

  // Direct construction for callers that already hold both dependencies.
  public static PoVRemoteSource newInstance(AppComponent updater, RemoteConfig remoteConfig) {
    return new PoVRemoteSource(updater, remoteConfig);
  }
}
