package app.navigation

import app.core.BaseViewModel
import app.session.SessionListener

class CountrySelectionViewModel constructor(
    internal val sessionManager: SessionListener,
) : BaseViewModel() {
    /**
     * Null until a country is picked; both loading and saving read it.
     */
    internal var selectedCountryCode: String? = null

    fun loadCountries() = launchJob { loadCountriesCoroutine(this@CountrySelectionViewModel) }

    /** Stores the picked country (clearing a guest session of another one) and closes the step. */
    fun updateSelectedCountry() = launchJob { selectCountryCoroutine(this@CountrySelectionViewModel) }
}
