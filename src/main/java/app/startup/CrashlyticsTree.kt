/*
 * Forwards warning and error logs to Crashlytics as custom log lines. Errors that carry a
 * throwable also record it as a non-fatal exception, and every other priority is dropped.
 */
package app.startup

import android.util.Log
import app.logging.LogTree
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsTree : LogTree() {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun log(
        priority: Int,
        message: String,
        throwable: Throwable?,
    ) {
        when (priority) {
            Log.WARN -> crashlytics.log(message)
            Log.ERROR -> {
                crashlytics.log(message)
                throwable?.let(crashlytics::recordException)
            }

            else -> {}
        }
    }
}
