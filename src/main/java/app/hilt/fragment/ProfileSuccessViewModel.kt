/*
 * On creation, logs the join-household completion event and publishes a SuccessState with the
 * user's first name; the continue click emits a SuccessEvent.
 */
package app.hilt.fragment

import analytics.event.JoinHouseholdCompleteEvent
import app.core.BaseViewModel
import app.session.SessionListener
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileSuccessViewModel @Inject constructor(
    private val sessionManager: SessionListener
) : BaseViewModel() {

    init {
        launchJob(exceptionHandler) {
            trackEvent(event = JoinHouseholdCompleteEvent())

            // Keeps the text before the first space: "Ana Maria Lopez" gives "Ana", and a name
            // without spaces stays whole.
            val userFirstName = sessionManager.getUserInfo().name.split(" ").first()
            setErrorMessage(SuccessState(primaryUserName = userFirstName))
        }
    }

    /** The continue button: the screen goes on to Home. */
    fun onContinueClick() = sendEvent(SuccessEvent())
}
