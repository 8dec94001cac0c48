/*
 * Defines an asynchronous source of credentials of type T, fetched with an optional token provider
 * and cleared through invalidate.
 */
package com.philips.cl.daconnect.core.credentials_provider

import androidx.annotation.Keep
import com.philips.cl.daconnect.authentication.ClientAuthenticationProvider
import io.reactivex.rxjava3.core.Single

@Keep
interface CredentialsProvider<T : Any> {
    fun fetch(tokenProvider: ClientAuthenticationProvider?): Single<T>
    fun invalidate()
}
