/*
 * Reasons a provisioning attempt failed, passed to the result listener's failure callback.
 */
package app.dispatch;

public enum ProvisionFailure {
   AUTH_FAILED,
   NETWORK_NOT_FOUND,
   DEVICE_DISCONNECTED,
   UNKNOWN
}
