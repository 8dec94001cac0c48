/*
 * Builds a UserAgentHeaderInterceptor from a Context provider: a create overload stores the
 * provider, and each get() resolves it and passes the Context to newInstance.
 */
package com.taltevio.jde.samba.data.remote.interceptors;

import android.content.Context;

import dagger.internal.Providers;

import dagger.internal.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAgentHeaderInterceptor_Factory implements Provider<UserAgentHeaderInterceptor> {
  private final Provider<Context> contextProvider;

  public UserAgentHeaderInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Nothing is cached: every call resolves the Context again and returns a new interceptor.
  @Override
  public UserAgentHeaderInterceptor get() {
    return newInstance(contextProvider.get());
  }

  // Adapts an javax.inject.Provider to Provider before storing it.
  public static UserAgentHeaderInterceptor_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new UserAgentHeaderInterceptor_Factory(Providers.asDaggerProvider(contextProvider));
  }

  // Keeps the provider as passed; a null one fails only when get() dereferences it.
  public static UserAgentHeaderInterceptor_Factory create(Provider<Context> contextProvider) {
    return new UserAgentHeaderInterceptor_Factory(contextProvider);
  }

  // Static, so code already holding a Context can build the interceptor without any provider.
  public static UserAgentHeaderInterceptor newInstance(Context context) {
    return new UserAgentHeaderInterceptor(context);
  }
}
