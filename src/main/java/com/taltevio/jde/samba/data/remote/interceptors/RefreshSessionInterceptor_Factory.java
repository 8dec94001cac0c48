package com.taltevio.jde.samba.data.remote.interceptors;

import app.session.SessionListener;

import app.ui.util.ContextUtils;

import app.navigation.Provider2;

import app.brew4.LoginToFusionUseCase;

import inject.InputProvider;

/**
 * Builds a RefreshSessionInterceptor from two providers; each get() asks both providers again, so
 * every call yields a new interceptor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefreshSessionInterceptor_Factory implements Provider2<RefreshSessionInterceptor> {
  private final Provider2<SessionListener> sessionManagerProvider;

  private final Provider2<LoginToFusionUseCase> loginToFusionUseCaseProvider;

  public RefreshSessionInterceptor_Factory(
      Provider2<SessionListener> sessionManagerProvider,
      Provider2<LoginToFusionUseCase> loginToFusionUseCaseProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.loginToFusionUseCaseProvider = loginToFusionUseCaseProvider;
  }

  @Override
  public RefreshSessionInterceptor get() {
    // Providers are resolved in constructor-argument order, session listener first, on every call
    // rather than once at construction.
    return newInstance(sessionManagerProvider.get(), loginToFusionUseCaseProvider.get());
  }

  // Overload for InputProvider sources; each is adapted to Provider2 so the factory stores a
  // single provider type.
  public static RefreshSessionInterceptor_Factory create(
      InputProvider<SessionListener> sessionManagerProvider,
      InputProvider<LoginToFusionUseCase> loginToFusionUseCaseProvider) {
    return new RefreshSessionInterceptor_Factory(
        ContextUtils.asProvider(sessionManagerProvider), ContextUtils.asProvider(loginToFusionUseCaseProvider));
  }

  public static RefreshSessionInterceptor_Factory create(
      Provider2<SessionListener> sessionManagerProvider,
      Provider2<LoginToFusionUseCase> loginToFusionUseCaseProvider) {
    return new RefreshSessionInterceptor_Factory(sessionManagerProvider, loginToFusionUseCaseProvider);
  }

  // Bypasses the providers, for callers that already hold both dependencies.
  public static RefreshSessionInterceptor newInstance(SessionListener sessionManager,
      LoginToFusionUseCase loginToFusionUseCase) {
    return new RefreshSessionInterceptor(sessionManager, loginToFusionUseCase);
  }
}
