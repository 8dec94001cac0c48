package com.philips.cl.daconnect.core.broadcast

import com.philips.cl.daconnect.core.device.DeviceId

/** An event passed between the SDK's parts through [LocalEventManager]. */
sealed class LocalEvent

/** The app came to the foreground (lifecycle start). */
object InForegroundEvent : LocalEvent()

/** The app went to the background (lifecycle stop). */
object InBackgroundEvent : LocalEvent()

/** The user signed out: clients drop their sessions. */
object UserLogoutEvent : LocalEvent()

/** A new cloud configuration was loaded. */
object FusionConfigurationChangeEvent : LocalEvent()

/** The MQTT client connected again after losing its connection. */
object MQTTReconnected : LocalEvent()

/** The first item of a stream of events, before any event came. */
object Empty : LocalEvent()

/** A resource was accepted by the cloud. */
object ResourceAcceptedEvent : LocalEvent()

/** A device finished onboarding. */
data class DeviceOnboardedEvent(val deviceId: DeviceId) : LocalEvent()

/** A terminal event arrived for a device. */
data class TerminalEventReceived(val deviceId: DeviceId) : LocalEvent()
