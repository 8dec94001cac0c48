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
}
