/*
 * Builds a SambaMachineSource from four providers: an IoTConnect, a SessionListener, an
 * IotSessionHolder and an AnalyticsSource. Either create overload yields a factory holding all
 * four, and get() resolves them and passes the values, in constructor order, to newInstance, which
 * alone calls the constructor. Its fields are final and it keeps no other state, so one factory
 * can serve any number of get() calls.
 */
package com.taltevio.jde.samba.data.remote.iot;

import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource;
import com.philips.cl.daconnect.IoTConnect;

import app.session.SessionListener;

import dagger.internal.Providers;

import dagger.internal.Provider;

import app.brew4.IotSessionHolder;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SambaMachineSource_Factory implements Provider<SambaMachineSource> {
  // Resolved first on each get(); its value becomes the IoTConnect constructor argument.
  private final Provider<IoTConnect> daIotConnectProvider;

  private final Provider<SessionListener> sessionManagerProvider;

  // Holds the IotSessionHolder source, third in the constructor.
  private final Provider<IotSessionHolder> loginToFusionUseCaseProvider;

  // Resolved last on each get(), so it is not queried if an earlier provider throws.
  private final Provider<AnalyticsSource> analyticsSourceProvider;

  public SambaMachineSource_Factory(Provider<IoTConnect> daIotConnectProvider,
      Provider<SessionListener> sessionManagerProvider,
      Provider<IotSessionHolder> loginToFusionUseCaseProvider,
      Provider<AnalyticsSource> analyticsSourceProvider) {
    this.daIotConnectProvider = daIotConnectProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loginToFusionUseCaseProvider = loginToFusionUseCaseProvider;
    this.analyticsSourceProvider = analyticsSourceProvider;
  }

  // Java evaluates the four get() calls left to right, and a fresh SambaMachineSource is built
  // every time rather than cached.
  @Override
  public SambaMachineSource get() {
    return newInstance(daIotConnectProvider.get(), sessionManagerProvider.get(), loginToFusionUseCaseProvider.get(), analyticsSourceProvider.get());
  }

  // javax.inject.Provider overload; every source is wrapped through ContextUtils.asProvider so the stored
  // fields stay Provider.
  public static SambaMachineSource_Factory create(
      javax.inject.Provider<IoTConnect> daIotConnectProvider,
      javax.inject.Provider<SessionListener> sessionManagerProvider,
      javax.inject.Provider<IotSessionHolder> loginToFusionUseCaseProvider,
      javax.inject.Provider<AnalyticsSource> analyticsSourceProvider) {
    return new SambaMachineSource_Factory(Providers.asDaggerProvider(daIotConnectProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(loginToFusionUseCaseProvider), Providers.asDaggerProvider(analyticsSourceProvider));
  }

  // Takes providers already of the stored type, so they are kept without adapting.
  public static SambaMachineSource_Factory create(Provider<IoTConnect> daIotConnectProvider,
      Provider<SessionListener> sessionManagerProvider,
      Provider<IotSessionHolder> loginToFusionUseCaseProvider,
      Provider<AnalyticsSource> analyticsSourceProvider) {
    return new SambaMachineSource_Factory(daIotConnectProvider, sessionManagerProvider, loginToFusionUseCaseProvider, analyticsSourceProvider);
  }

  // The parameter order here must match the constructor's, since all four values are forwarded
  // positionally and unchanged.
  public static SambaMachineSource newInstance(IoTConnect daIotConnect,
      SessionListener sessionManager, IotSessionHolder loginToFusionUseCase,
      AnalyticsSource analyticsSource) {
    return new SambaMachineSource(daIotConnect, sessionManager, loginToFusionUseCase, analyticsSource);
  }
}
