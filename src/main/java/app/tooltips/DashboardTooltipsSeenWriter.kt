package app.tooltips

import app.flow6.ServiceHolder
import app.prefs.PreferenceKey
import app.repository.DrinkSizeRepository
import app.settings.TooltipFlags

class DashboardTooltipsSeenWriter(
    private val drinkSizeRepository: ServiceHolder,
    private val value: Boolean
) {
    /**
     * Writes the same key the dashboard reader reads, so the reader sees this value afterwards;
     * the casts throw on other holder types.
     */
    suspend operator fun invoke() {
        ((drinkSizeRepository.dependency as DrinkSizeRepository).dashboardTooltipsStore as TooltipFlags).storage
            .putBoolean(PreferenceKey.DASHBOARD_TOOLTIPS_TOUR_SEEN_STATUS.key, value)
    }
}
