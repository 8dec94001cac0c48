/*
 * Event carrying a short error code; ProvisionTask posts one with code 2 through the event
 * dispatcher.
 */
package app.dispatch;

public final class ErrorCodeEvent {
   public final short code;

   public ErrorCodeEvent(short code) {
      this.code = code;
   }
}
