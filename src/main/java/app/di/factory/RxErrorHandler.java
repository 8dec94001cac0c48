/*
 * Routes RxJava error callbacks. An UndeliverableException is only handed to AppLogger.d, and any
 * other non-null throwable goes to the current thread's uncaught-exception handler. A null
 * throwable, or a thread with no handler, ends silently.
 */
package app.di.factory;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;
import logging.AppLogger;

public final class RxErrorHandler implements Consumer {
  public static final RxErrorHandler instance = new RxErrorHandler();

  @Override
  public final void accept(Object obj) {
    Throwable throwable = (Throwable)obj;
    if (throwable instanceof UndeliverableException) {
      AppLogger.d(throwable, "UndeliverableException received");
    } else if (throwable != null) {
      Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
      if (uncaughtExceptionHandler != null) {
         uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
      }
    }
  }
}
