/*
 * Reads the dashboard tooltips tour seen flag, false when the key is absent; a source that is not
 * a PrefsHolder throws on cast.
 */
package app.tooltips

import app.prefs.PreferenceKey
import preferences.PrefsHolder

class DashboardTooltipsSeenReader(
    private val drinkSizeRepository: WrappedValue
) {
    suspend operator fun invoke(): Boolean =
        (drinkSizeRepository.value.dashboardTooltipsSource as PrefsHolder).prefs.preferences
            .getBoolean(PreferenceKey.DASHBOARD_TOOLTIPS_TOUR_SEEN_STATUS.key, false)
}
