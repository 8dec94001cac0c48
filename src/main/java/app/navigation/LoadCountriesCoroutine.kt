/*
 * Loads the profile configuration on the IO dispatcher and maps each of its spaces to a listed
 * country. Continue is enabled only when a code was already selected. With no spaces the result is
 * EmptyNavigationArgs instead, and the result is published through setErrorMessage.
 */
package app.navigation

import app.config.WellKnownConfiguration
import app.session.AuthSession
import app.session.loadProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCountriesCoroutine(viewModel: CountrySelectionViewModel) {
    // Throws ClassCastException if sessionManager is any other SessionListener implementation.
    val session = viewModel.sessionManager as AuthSession
    val config: WellKnownConfiguration = withContext(Dispatchers.IO) { session.loadProfile() }
    val spaces = config.spaces
    val nullCode = viewModel.selectedCountryCode
    val result: NavigationArgs = when {
        spaces.isNotEmpty() -> CountrySelectionContent(
            nullCode != null,
            spaces.map { it.country },
            nullCode,
        )
        else -> EmptyNavigationArgs()
    }
    viewModel.setErrorMessage(result)
}
