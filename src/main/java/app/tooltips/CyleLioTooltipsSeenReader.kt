package app.tooltips

import preferences.PrefsHolder
import app.prefs.PreferenceKey
import app.repository.DrinkSizeRepository
import app.session.ConnectSession

class CyleLioTooltipsSeenReader(
    private val drinkSizeRepository: ConnectSession
) {
    /**
     * The cast throws if the repository is not a CyleLioTooltipsSource-bearing
     * DrinkSizeRepository; a missing key reads as not seen.
     */
    suspend operator fun invoke(): Boolean =
        ((drinkSizeRepository.repository as DrinkSizeRepository).cyleLioTooltipsSource as PrefsHolder).storage
            .getBoolean(PreferenceKey.DRINK_DETAILS_TOOLTIPS_TOUR_SEEN_STATUS.key, false)
}
