/*
 * Stateless marker event, emitted for action kind 1, requesting a reload.
 */
package app.ixrelix;

public final class ReloadEvent implements IxreLixEvent {
   public ReloadEvent() {
   }
}
