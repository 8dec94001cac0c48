package app.connection;

import kotlinx.coroutines.CoroutineExceptionHandler;

import dq.AbstractCoroutineContextElement;
import dq.CoroutineContext;
import dq.Key;
import ou.AppLogger;

/**
 * Coroutine exception handler that only logs the failure; it does not restart observation.
 */
public final class ExceptionLoggingHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  public ExceptionLoggingHandler(Key key) {
    super(key);
  }

  @Override
  public final void handleException(CoroutineContext context, Throwable exception) {
    // The error is logged and swallowed, so the failed coroutine stays stopped.
    AppLogger.logger.error("Invalid state! Machine Manager stopped observing because of the following error: " + exception);
  }
}
