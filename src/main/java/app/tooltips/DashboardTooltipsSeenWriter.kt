/*
 * Writes the given flag under the dashboard tour key DashboardTooltipsSeenReader reads; a source
 * that is not a PrefsHolder makes the cast throw.
 */
package app.tooltips

import app.prefs.PreferenceKey
import preferences.PrefsHolder

class DashboardTooltipsSeenWriter(
    private val drinkSizeRepository: WrappedValue,
    private val value: Boolean
) {
    suspend operator fun invoke() {
        (drinkSizeRepository.value.dashboardTooltipsSource as PrefsHolder).prefs
            .putBoolean(PreferenceKey.DASHBOARD_TOOLTIPS_TOUR_SEEN_STATUS.key, value)
    }
}
