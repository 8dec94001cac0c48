/*
 * Turns deep link view model output into Android actions: analytics results and items go to the
 * activity's tracker, and each navigation event starts its screen and finishes this activity, or
 * only finishes it on close.
 */
package app.ui.deeplink

import android.content.Intent
import analytics.event.Labeled
import analytics.event.Metadata2
import app.core.Callback
import app.core.ItemListener
import app.core.ResultListener
import com.taltevio.jde.samba.ui.screens.deeplink.DeepLinkActivity
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsActivity

class DeepLinkEventHandler(private val activity: DeepLinkActivity) : Callback, ResultListener,
    ItemListener {
    override fun onResult(data: Metadata2) = activity.analyticsTracker.log(data)
    override fun onItem(data: Labeled) = activity.analyticsTracker.log(data)

    /**
     * Any input that is not a SpecialDrinkLoaded fails the cast with ClassCastException.
     */
    override operator fun invoke(input: Any) {
        val c = activity
        // Only the view model's deep link events come here; each kind below is one of them.
        when (val e = input as SpecialDrinkLoaded) {
            is CloseDeepLink -> {
                c.finish()
            }
            is NavigateToLanding -> {
                val intent = Intent(c, LandingActivity::class.java)
                intent.putExtra("clientCode", e.clientCode)
                c.startActivity(intent)
                // Finishing after startActivity takes the deep link screen out of the back stack
                // so Back does not return to it; the other branches do the same.
                c.finish()
            }
            is NavigateToHome -> {
                val intent = Intent(c, HomeActivity::class.java)
                // With CLEAR_TOP, if HomeActivity already runs in the task, the screens above it
                // are closed instead of a new copy being stacked over them.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("tabIndex", 3)
                c.startActivity(intent)
                c.finish()
            }
            is NavigateToAccountSettings -> {
                val intent = Intent(c, AccountSettingsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                c.startActivity(intent)
                c.finish()
            }
        }
    }
}
