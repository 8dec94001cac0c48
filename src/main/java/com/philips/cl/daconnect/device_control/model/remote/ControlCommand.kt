/*
 * Holds the shadow commands sent to a remote device. Each nested command supplies a topic kind and
 * a JSON payload string. The shared topic path and QoS come from the RemoteControlCommand
 * defaults. The update commands build their payload once at construction with the Gson they are
 * given, nesting the values under state.desired.
 */
package com.philips.cl.daconnect.device_control.model.remote

import androidx.annotation.Keep

import com.google.gson.Gson
import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.device_control.model.internal.TopicPublish

@Keep
sealed class ControlCommand {
    @Keep
    data class GetCurrentState(
        override val remoteControlInfo: RemoteControlInfo
    ) : RemoteControlCommand {
        override val topicPublish: TopicPublish = TopicPublish.GET
        /**
         * An empty JSON object is the whole body of a get request, so no particular fields are
         * selected.
         */
        override val data: String = "{}"
    }

    @Keep
    data class UpdatePowerState(
        override val remoteControlInfo: RemoteControlInfo,
        val powerOn: Boolean,
        val gson: Gson
    ) : RemoteControlCommand {
        override val topicPublish: TopicPublish = TopicPublish.UPDATE
        /**
         * Example: powerOn = true gives {"state":{"desired":{"powerOn":true}}}. The string is
         * fixed when the object is created, so changing the Gson later has no effect.
         */
        override val data: String = gson.toJson(
            mapOf(
                "state" to mapOf(
                    "desired" to mapOf(
                        "powerOn" to powerOn
                    )
                )
            )
        ).toString()
    }

    @Keep
    data class UpdateTimeZone(
        override val remoteControlInfo: RemoteControlInfo,
        val timeZonePosixValue: String,
        val timeZoneIanaValue: String,
        val gson: Gson
    ) : RemoteControlCommand {
        override val topicPublish: TopicPublish = TopicPublish.UPDATE
        /**
         * Both time zone forms go together under desired.timezones as the keys "posix" and "iana".
         * Neither one is optional.
         */
        override val data: String = gson.toJson(
            mapOf(
                "state" to mapOf(
                    "desired" to mapOf(
                        "timezones" to mapOf(
                            "posix" to timeZonePosixValue,
                            "iana" to timeZoneIanaValue
                        )
                    )
                )
            )
        ).toString()
    }
}
