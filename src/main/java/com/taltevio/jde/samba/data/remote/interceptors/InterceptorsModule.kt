/*
 * Dagger module that binds each concrete interceptor class to its marker type from Interceptors,
 * so consumers ask for a role rather than a class. Every provider returns the injected instance
 * unchanged, so Dagger must be able to build each concrete class through its own binding.
 * @Reusable lets Dagger cache and share instances without a strict singleton guarantee. The
 * logging provider always returns null, so anything taking Interceptors.HttpLogging must accept it
 * being absent.
 */
package com.taltevio.jde.samba.data.remote.interceptors

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class InterceptorsModule {

    @Provides
    @Reusable
    fun jdeAuthHeaderInterceptor(interceptor: JdeAuthHeaderInterceptor): Interceptors.JdeAuthHeader = interceptor

    @Provides
    @Reusable
    fun jdeRefreshTokenInterceptor(interceptor: JdeRefreshTokenInterceptor): Interceptors.JdeRefreshToken = interceptor

    @Provides
    @Reusable
    fun philipsAuthDefaultHeadersInterceptor(
        interceptor: PhilipsAuthDefaultHeadersInterceptor,
    ): Interceptors.PhilipsAuthDefaultHeaders = interceptor

    /**
     * Bound to the combined auth and language header interceptor, not to a token-only one.
     */
    @Provides
    @Reusable
    fun philipsAuthTokenInterceptor(
        interceptor: PhilipsAuthAndLanguageHeaderInterceptor,
    ): Interceptors.PhilipsAuthAndLanguageHeader = interceptor

    @Provides
    @Reusable
    fun philipsDefaultHeadersInterceptor(interceptor: PhilipsDefaultHeadersInterceptor): Interceptors.PhilipsDefaultHeaders =
        interceptor

    @Provides
    @Reusable
    fun userAgentHeaderInterceptor(interceptor: UserAgentHeaderInterceptor): Interceptors.UserAgentHeader = interceptor

    /**
     * ChuckerInterceptor needs a Context, so one must be available in the graph for this binding
     * to resolve.
     */
    @Provides
    @Reusable
    fun chuckerInterceptor(interceptor: ChuckerInterceptor): Interceptors.Chucker = interceptor

    @Provides
    @Reusable
    fun refreshSessionInterceptor(interceptor: RefreshSessionInterceptor): Interceptors.RefreshSession = interceptor

    // HTTP logging is disabled in this build
    @Provides
    @Reusable
    fun loggingInterceptor(interceptor: LoggingInterceptor): Interceptors.HttpLogging? = null
}
