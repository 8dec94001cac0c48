/*
 * Supplies MQTT connection info and the user ID asynchronously, and lets callers discard the
 * current MQTT connection info.
 */
package com.philips.cl.daconnect.authentication

import androidx.annotation.Keep

import com.philips.cl.daconnect.authentication.models.MqttConnectionInfo
import com.philips.cl.daconnect.core.member.UserId

import io.reactivex.rxjava3.core.Single

@Keep
interface DaIoTCredentialsProvider {
    fun getMqttConnectionInfo(): Single<MqttConnectionInfo>
    fun invalidateMqttConnectionInfo()
    fun getUserId(): Single<UserId>
}
