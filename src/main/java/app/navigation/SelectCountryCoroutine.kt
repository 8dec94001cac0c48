package app.navigation

import app.session.AuthSession
import app.session.GuestSessionCleaner
import app.session.SetCountryCodeCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

suspend fun selectCountryCoroutine(viewModel: CountrySelectionViewModel) {
    val session = viewModel.sessionManager as AuthSession
    val countryCode = viewModel.selectedCountryCode
    when {
        // With no selection the empty state is emitted and nothing is saved.
        null == countryCode -> viewModel.setErrorMessage(EmptyNavigationArgs())
        else -> {
            val s = session.savedCountryCode()
            // Guest data is cleared only when a different country was saved before; a first save
            // or the same code skips it.
            if (null != s && s != countryCode) withContext(
                Dispatchers.IO,
                GuestSessionCleaner(null, session)
            )
            // The code is stored before the close event, so it is saved by the time the screen
            // closes.
            runBlocking(block = SetCountryCodeCoroutine(null, session, countryCode))
            viewModel.emitEvent(CloseEvent())
        }
    }
}
