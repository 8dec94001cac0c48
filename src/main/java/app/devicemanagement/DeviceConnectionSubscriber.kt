/*
 * Forwards device connection events from an EventBus to the device client. It registers itself on
 * creation. Each event of type 1, 2 or 3 is then republished with the same code, and any other
 * type is ignored.
 */
package app.devicemanagement

import com.espressif.provisioning.DeviceConnectionEvent
import com.philips.cl.daconnect.device_management.DaDeviceClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceConnectionSubscriber(
    eventBus: EventBus,
    val deviceClient: DaDeviceClient
) {
    // Registers the @Subscribe methods of this class with the bus.
    init {
        eventBus.register(this)
    }

    /**
     * BACKGROUND delivery never runs on the main thread, so publishEvent is called off it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onDeviceConnectionEvent(event: DeviceConnectionEvent) {
        when {
            event.eventType == 2.toShort() -> deviceClient.publishEvent(2.toShort())
            event.eventType == 3.toShort() -> deviceClient.publishEvent(3.toShort())
            event.eventType == 1.toShort() -> deviceClient.publishEvent(1.toShort())
        }
    }
}
