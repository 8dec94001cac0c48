package app.ui.navigation

import android.content.Context
import android.content.Intent
import app.ui.util2.openUrl
import com.taltevio.jde.samba.ui.screens.home.HomeActivity

/** Where the screens go outside their own graph: a link in the browser, and home. */
object NavigationHelper {

    /** The link in the browser (the in-app web view when none opens it). */
    fun openLink(context: Context, url: String) = context.openUrl(url)

    /** Home, on its first tab. */
    fun homeIntent(context: Context): Intent = HomeActivity.newIntent(context).putExtra("tabIndex", 0)

    /** Home started afresh, the screens above it closed. */
    fun restartHomeIntent(context: Context): Intent =
        homeIntent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
}
