package com.taltevio.jde.samba.data.remote.interceptors;

import android.content.Context;

import app.ui.util.ContextUtils;

import app.navigation.Provider2;

import inject.InputProvider;

/**
 * Builds a UserAgentHeaderInterceptor from a Context provider, asking it again on each get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAgentHeaderInterceptor_Factory implements Provider2<UserAgentHeaderInterceptor> {
  private final Provider2<Context> contextProvider;

  public UserAgentHeaderInterceptor_Factory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentHeaderInterceptor get() {
    return newInstance(contextProvider.get());
  }

  // Adapts an InputProvider to Provider2 before storing it.
  public static UserAgentHeaderInterceptor_Factory create(InputProvider<Context> contextProvider) {
    return new UserAgentHeaderInterceptor_Factory(ContextUtils.asProvider(contextProvider));
  }

  public static UserAgentHeaderInterceptor_Factory create(Provider2<Context> contextProvider) {
    return new UserAgentHeaderInterceptor_Factory(contextProvider);
  }

  // Direct construction path for callers that already hold a Context.
  public static UserAgentHeaderInterceptor newInstance(Context context) {
    return new UserAgentHeaderInterceptor(context);
  }
}
