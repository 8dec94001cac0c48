package app.landing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import kotlinx.coroutines.flow.FlowCollector

/** Renders the landing state (buttons off while signing in) and carries out its navigation. */
class LandingRouter(private val activity: Activity) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (value) {
            is LandingState -> listOf(R.id.zo_app_button_email_authorize, R.id.zo_app_button_google_authorize)
                .forEach { activity.findViewById<View>(it)?.isEnabled = !value.loading }
            is LandingNavigation.OpenLogin -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value.url)))
            is LandingNavigation.Continue -> {
                activity.startActivity(Intent(activity, WelcomeActivity::class.java))
                activity.finish()
            }
        }
    }
}
