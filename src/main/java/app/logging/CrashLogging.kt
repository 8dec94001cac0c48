package app.logging

import timber.log.Timber

/**
 * Installs crash logging: an uncaught exception is logged through Timber as an error (so the planted
 * trees, such as the Crashlytics one, record it), then handed to [onCrash] and to the handler that
 * was installed before, which still ends the process.
 */
fun setCrashLogging(onCrash: (Throwable) -> Unit) {
    val previous = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
        Timber.e(throwable, "Uncaught exception in thread %s", thread.name)
        onCrash(throwable)
        previous?.uncaughtException(thread, throwable)
    }
}
