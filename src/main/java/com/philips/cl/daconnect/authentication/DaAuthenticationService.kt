/*
 * Implements both the public authentication service and the credentials provider by delegating to
 * two credential providers, one for MQTT connection info and one for user IDs. Each fetch reads
 * whichever token provider the shared AtomicReference holds at call time, so a provider swapped in
 * later is used by the next request. federatedUserId and getUserId perform the same fetch.
 */
package com.philips.cl.daconnect.authentication

import androidx.annotation.Keep

import com.philips.cl.daconnect.authentication.models.MqttConnectionInfo
import com.philips.cl.daconnect.core.broadcast.EventManager
import com.philips.cl.daconnect.core.broadcast.LocalEvent
import com.philips.cl.daconnect.core.broadcast.UserLogoutEvent
import com.philips.cl.daconnect.core.credentials_provider.CredentialsProvider
import com.philips.cl.daconnect.core.member.UserId

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.atomic.AtomicReference

@Keep
class DaAuthenticationService internal constructor(
    private val mqttSignatureProvider: CredentialsProvider<MqttConnectionInfo>,
    private val userProvider: CredentialsProvider<UserId>,
    private val tokenProviderRef: AtomicReference<ClientAuthenticationProvider>,
    private val localEventManager: EventManager<LocalEvent>
) : DaIoTAuthenticationService, DaIoTCredentialsProvider {

    override fun federatedUserId(): Single<UserId> = userProvider.fetch(tokenProviderRef.get())

    override fun getMqttConnectionInfo(): Single<MqttConnectionInfo> = mqttSignatureProvider.fetch(tokenProviderRef.get())

    override fun invalidateMqttConnectionInfo() = mqttSignatureProvider.invalidate()

    override fun getUserId(): Single<UserId> = userProvider.fetch(tokenProviderRef.get())

    /**
     * Nothing runs until subscribed. Both providers are then invalidated before the logout event
     * is published.
     */
    override fun clearUserData(): Completable = Completable.fromAction {
        mqttSignatureProvider.invalidate()
        userProvider.invalidate()
        localEventManager.publishEvent(UserLogoutEvent)
    }
}
