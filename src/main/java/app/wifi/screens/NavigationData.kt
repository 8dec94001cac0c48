package app.wifi.screens

import routes.NavRoute

/**
 * Data class for onboarding navigation
 * @param startDestination [NavRoute] indicating where to navigate to
 */
internal data class NavigationData(val startDestination: NavRoute) : OnboardingRoute()
