/*
 * Sets the contract for shadow commands: implementers give device info, a topic kind and a
 * payload, and they inherit a derived topic and at-least-once delivery.
 */
package com.philips.cl.daconnect.device_control.model.remote

import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.device_control.model.internal.QoS
import com.philips.cl.daconnect.device_control.model.internal.TopicPublish

interface RemoteControlCommand {
    val remoteControlInfo: RemoteControlInfo
    val topicPublish: TopicPublish
    /**
     * Built again on each read from the thing name and the topic kind's ending. The dollar sign is
     * escaped so Kotlin treats it as text, not a template.
     */
    val shadowTopic: String get() = "\$aws/things/${remoteControlInfo.thingName.value}${topicPublish.ending}"
    val data: String
    val qoS: QoS get() = QoS.AT_LEAST_ONCE
}
