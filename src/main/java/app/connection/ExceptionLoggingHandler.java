/*
 * Coroutine exception handler that can be installed in a CoroutineContext under the key passed to
 * its constructor. Any uncaught exception reaching it is only logged as an error.
 */
package app.connection;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import logging.AppLogger;

public final class ExceptionLoggingHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  public ExceptionLoggingHandler(CoroutineContext.Key<?> key) {
    super(key);
  }

  @Override
  public final void handleException(CoroutineContext context, Throwable exception) {
    // Nothing is rethrown or retried here; the exception's string form is appended to the message
    // and the handler returns.
    AppLogger.error("Invalid state! Machine Manager stopped observing because of the following error: " + exception);
  }
}
