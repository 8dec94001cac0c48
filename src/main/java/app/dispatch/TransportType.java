/*
 * Link used to reach the device: Bluetooth LE or a soft access point.
 */
package app.dispatch;

public enum TransportType {
   TRANSPORT_BLE,
   TRANSPORT_SOFTAP
}
