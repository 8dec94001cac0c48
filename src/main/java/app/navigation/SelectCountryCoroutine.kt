/*
 * Commits the selected country. With none selected it publishes EmptyNavigationArgs. Otherwise it
 * stores the code on the IO dispatcher and emits CloseEvent.
 */
package app.navigation

import app.core.CloseEvent
import app.session.AuthSession
import app.session.cleanGuestSession
import app.session.setCountryCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun selectCountryCoroutine(viewModel: CountrySelectionViewModel) {
    val session = viewModel.sessionManager as AuthSession
    val countryCode = viewModel.selectedCountryCode
    when {
        null == countryCode -> viewModel.setErrorMessage(EmptyNavigationArgs())
        else -> {
            val s = session.country()
            // Only a different, non-null stored country triggers cleanup. Switching from one code
            // to another clears the guest session first, while reselecting the same code keeps it.
            if (null != s && s != countryCode) withContext(Dispatchers.IO) { session.cleanGuestSession() }
            withContext(Dispatchers.IO) { session.setCountryCode(countryCode) }
            viewModel.emitEvent(CloseEvent())
        }
    }
}
