// Stand-in for com.espressif.provisioning.DeviceConnectionEvent of Espressif's provisioning
// library (not served by Maven Central): the event posted on EventBus's default bus when the
// connection to a device comes up, fails or drops (ESPConstants.EVENT_DEVICE_*).
package com.espressif.provisioning;

public class DeviceConnectionEvent {
    private final short eventType;

    public DeviceConnectionEvent(short eventType) {
        this.eventType = eventType;
    }

    public short getEventType() {
        return eventType;
    }
}
