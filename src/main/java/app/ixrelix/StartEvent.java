/*
 * Stateless marker event, emitted for action kind 0, requesting a start.
 */
package app.ixrelix;

public final class StartEvent implements IxreLixEvent {
   public StartEvent() {
   }
}
