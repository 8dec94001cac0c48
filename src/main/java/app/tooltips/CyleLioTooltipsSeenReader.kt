package app.tooltips

import preferences.PrefsHolder
import app.prefs.PreferenceKey
import app.drinks.DrinkSizeRepository
import app.session.ConnectSession

class CyleLioTooltipsSeenReader(
    private val drinkSizeRepository: ConnectSession
) {
    /**
     * The cast throws if the session does not hold the tooltips
     * DrinkSizeRepository; a missing key reads as not seen.
     */
    suspend operator fun invoke(): Boolean =
        ((drinkSizeRepository.client as DrinkSizeRepository).cyleLioTooltipsStore as PrefsHolder).prefs.preferences
            .getBoolean(PreferenceKey.DRINK_DETAILS_TOOLTIPS_TOUR_SEEN_STATUS.key, false)
}
