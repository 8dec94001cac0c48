/*
 * Applies WelcomeViewModel output to WelcomeFragment. The same invoke serves as both Consumer and
 * Callback, and the kind value chosen at construction decides how incoming data is read. Content
 * sets the container's title and description from resources. Events either navigate or configure
 * the fragment's analyticsManager.
 */
package app.login

import app.core.Callback
import app.core.Consumer
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeFragment
import com.jdecoffee.lorbarista.R
import androidx.navigation.fragment.findNavController

/** Renders [Content] when [kind] is 0, otherwise handles a [WelcomeEvent] for [fragment]. */
class WelcomeFragmentObserver(
    private val fragment: WelcomeFragment,
    private val kind: Int
) : Consumer, Callback {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val state = data as Content
                // The localized title is used as a format string, with the user's name filled into
                // its placeholder.
                fragment.binding.welcomeMessageContainer.title =
                        fragment.getString(R.string.login_success_title).format(state.name)
                fragment.binding.welcomeMessageContainer.description = fragment.getString(state.descriptionTextRes)
            }

            else -> {
                // For any non-zero kind the data must be a WelcomeEvent, otherwise the cast
                // throws.
                when (val event = data as WelcomeEvent) {
                    is NavigateToHome -> {
                        val context = fragment.requireContext()
                        fragment.startActivity(HomeActivity.newIntent(context))
                        // The hosting activity is finished after HomeActivity starts, so the
                        // welcome screen is not left behind it.
                        fragment.requireActivity().finish()
                    }

                    is NavigateToGetStarted ->
                        fragment.findNavController().navigate(R.id.navigateToGetStarted)

                    is SetUserIdAndAnalyticsEnabledStatus -> {
                        // Analytics is enabled or disabled from the consent flag before the user
                        // ID is set.
                        fragment.analyticsManager.setAnalyticsEnabled(event.isAnalyticsConsentGiven)
                        fragment.analyticsManager.setUserId(event.userId)
                    }
                }
            }
        }
    }
}
