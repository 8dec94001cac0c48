package app.util

import android.content.Context
import android.content.Intent
import app.ui.util2.createHomeIntent as homeIntent
import app.ui.util2.createMainIntent

/** The app's start intents, as the result screens name them. */
object ContextUtils {
    /** Home on its first tab, the brew dashboard. */
    fun defaultIntent(context: Context): Intent = context.createMainIntent()

    /** Home on its second tab. */
    fun createHomeIntent(context: Context): Intent = context.homeIntent()
}
