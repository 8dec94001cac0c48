package com.taltevio.jde.samba.data.remote.iot;

import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource;
import com.philips.cl.daconnect.IoTConnect;

import app.session.SessionListener;

import app.ui.util.ContextUtils;

import app.navigation.Provider2;

import app.brew4.LoginToFusionUseCase;

import inject.InputProvider;

/**
 * Builds a SambaMachineSource from four providers; each get() resolves all four again and returns
 * a new instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SambaMachineSource_Factory implements Provider2<SambaMachineSource> {
  private final Provider2<IoTConnect> daIotConnectProvider;

  private final Provider2<SessionListener> sessionManagerProvider;

  private final Provider2<LoginToFusionUseCase> loginToFusionUseCaseProvider;

  private final Provider2<AnalyticsSource> analyticsSourceProvider;

  public SambaMachineSource_Factory(Provider2<IoTConnect> daIotConnectProvider,
      Provider2<SessionListener> sessionManagerProvider,
      Provider2<LoginToFusionUseCase> loginToFusionUseCaseProvider,
      Provider2<AnalyticsSource> analyticsSourceProvider) {
    this.daIotConnectProvider = daIotConnectProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loginToFusionUseCaseProvider = loginToFusionUseCaseProvider;
    this.analyticsSourceProvider = analyticsSourceProvider;
  }

  @Override
  public SambaMachineSource get() {
    // Argument order must match the SambaMachineSource constructor: IoT connection, session
    // listener, login use case, analytics. Reordering same-position parameters here would swap
    // dependencies without a compile error only if types matched, so keep it aligned with
    // newInstance.
    return newInstance(daIotConnectProvider.get(), sessionManagerProvider.get(), loginToFusionUseCaseProvider.get(), analyticsSourceProvider.get());
  }

  // InputProvider overload; every source is wrapped through ContextUtils.asProvider so the stored
  // fields stay Provider2.
  public static SambaMachineSource_Factory create(
      InputProvider<IoTConnect> daIotConnectProvider,
      InputProvider<SessionListener> sessionManagerProvider,
      InputProvider<LoginToFusionUseCase> loginToFusionUseCaseProvider,
      InputProvider<AnalyticsSource> analyticsSourceProvider) {
    return new SambaMachineSource_Factory(ContextUtils.asProvider(daIotConnectProvider), ContextUtils.asProvider(sessionManagerProvider), ContextUtils.asProvider(loginToFusionUseCaseProvider), ContextUtils.asProvider(analyticsSourceProvider));
  }

  public static SambaMachineSource_Factory create(Provider2<IoTConnect> daIotConnectProvider,
      Provider2<SessionListener> sessionManagerProvider,
      Provider2<LoginToFusionUseCase> loginToFusionUseCaseProvider,
      Provider2<AnalyticsSource> analyticsSourceProvider) {
    return new SambaMachineSource_Factory(daIotConnectProvider, sessionManagerProvider, loginToFusionUseCaseProvider, analyticsSourceProvider);
  }

  // Constructs directly from resolved dependencies, skipping the providers.
  public static SambaMachineSource newInstance(IoTConnect daIotConnect,
      SessionListener sessionManager, LoginToFusionUseCase loginToFusionUseCase,
      AnalyticsSource analyticsSource) {
    return new SambaMachineSource(daIotConnect, sessionManager, loginToFusionUseCase, analyticsSource);
  }
}
