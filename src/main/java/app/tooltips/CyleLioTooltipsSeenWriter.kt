/*
 * Writes the given flag under the drink-details tour key CyleLioTooltipsSeenReader reads; a store
 * that is not a PrefsHolder makes the cast throw.
 */
package app.tooltips

import app.prefs.PreferenceKey
import preferences.PrefsHolder

class CyleLioTooltipsSeenWriter(
    private val drinkSizeRepository: WrappedValue,
    private val value: Boolean
) {
    suspend operator fun invoke() {
        (drinkSizeRepository.value.cyleLioTooltipsStore as PrefsHolder).prefs
            .putBoolean(PreferenceKey.DRINK_DETAILS_TOOLTIPS_TOUR_SEEN_STATUS.key, value)
    }
}
