/*
 * Lets the app supply access and ID tokens asynchronously, and Keep protects it from shrinking.
 */
package com.philips.cl.daconnect.authentication

import androidx.annotation.Keep

import com.philips.cl.daconnect.authentication.models.AccessToken
import com.philips.cl.daconnect.authentication.models.IdToken
import io.reactivex.rxjava3.core.Single

@Keep
interface ClientAuthenticationProvider {
    fun getAccessToken(): Single<AccessToken>
    fun getIdToken(): Single<IdToken>
}
