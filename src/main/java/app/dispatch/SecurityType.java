/*
 * Security levels accepted when creating a provisioning manager.
 */
package app.dispatch;

public enum SecurityType {
   SECURITY_0,
   SECURITY_1,
   SECURITY_2
}
