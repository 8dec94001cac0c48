/*
 * Callback pair for reporting an operation's completion or its failure.
 */
package app.dispatch;

public interface ResultListener {
   void onComplete();

   void onError(Exception e);
}
