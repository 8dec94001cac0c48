/*
 * Builds a RefreshSessionInterceptor on demand from two providers, one for a SessionListener and
 * one for an IotSessionHolder. Callers get a factory from either create overload, then call get(),
 * which resolves both providers and hands the values to newInstance, the only place the
 * constructor is called.
 */
package com.taltevio.jde.samba.data.remote.interceptors;

import app.session.SessionListener;

import dagger.internal.Providers;

import dagger.internal.Provider;

import app.brew4.IotSessionHolder;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefreshSessionInterceptor_Factory implements Provider<RefreshSessionInterceptor> {
  // Supplies the SessionListener passed as the first constructor argument.
  private final Provider<SessionListener> sessionManagerProvider;

  // Yields the IotSessionHolder passed as the second constructor argument.
  private final Provider<IotSessionHolder> loginToFusionUseCaseProvider;

  public RefreshSessionInterceptor_Factory(
      Provider<SessionListener> sessionManagerProvider,
      Provider<IotSessionHolder> loginToFusionUseCaseProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.loginToFusionUseCaseProvider = loginToFusionUseCaseProvider;
  }

  // Each call queries both providers again and builds a new interceptor, so no instance is cached
  // here; the session listener is resolved first.
  @Override
  public RefreshSessionInterceptor get() {
    return newInstance(sessionManagerProvider.get(), loginToFusionUseCaseProvider.get());
  }

  // Overload for javax.inject.Provider sources; each is adapted to Provider so the factory stores a
  // single provider type.
  public static RefreshSessionInterceptor_Factory create(
      javax.inject.Provider<SessionListener> sessionManagerProvider,
      javax.inject.Provider<IotSessionHolder> loginToFusionUseCaseProvider) {
    return new RefreshSessionInterceptor_Factory(
        Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(loginToFusionUseCaseProvider));
  }

  // Keeps the providers exactly as passed, with no wrapping or null check; a null provider fails
  // only once get() calls it.
  public static RefreshSessionInterceptor_Factory create(
      Provider<SessionListener> sessionManagerProvider,
      Provider<IotSessionHolder> loginToFusionUseCaseProvider) {
    return new RefreshSessionInterceptor_Factory(sessionManagerProvider, loginToFusionUseCaseProvider);
  }

  public static RefreshSessionInterceptor newInstance(SessionListener sessionManager,
      IotSessionHolder loginToFusionUseCase) {
    return new RefreshSessionInterceptor(sessionManager, loginToFusionUseCase);
  }
}
