/*
 * Stateless marker event, emitted after quiz-begin tracking, requesting a retry.
 */
package app.ixrelix;

public final class RetryEvent implements IxreLixEvent {
   public RetryEvent() {
   }
}
