/*
 * Public authentication API that resolves the federated user ID asynchronously and clears user
 * data as a Completable.
 */
package com.philips.cl.daconnect.authentication

import androidx.annotation.Keep

import com.philips.cl.daconnect.core.member.UserId

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Keep
interface DaIoTAuthenticationService {
    fun federatedUserId(): Single<UserId>

    fun clearUserData(): Completable
}
