package navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.ui.content.DispatchLambda
import app.wifi.screens.RootRoute
import routes.NavRoute

/**
 * The UI kit's onboarding graph: the project's own (DispatchLambda kind 9), nested under the root
 * route and starting at the flow's first screen: the method choice, the requirements of the nearby
 * search, the search (proof of possession in place), the placeholders of the QR and manual methods,
 * proof of possession on its own, the Wi-Fi network list and credentials, the onboarding in
 * progress, the overview and the reasons a search fails.
 */
@Composable
internal fun OnboardingNavHost(navController: NavHostController?, startDestination: NavRoute) {
    val controller = navController ?: rememberNavController()
    NavHost(controller, startDestination = RootRoute.INSTANCE.route) {
        DispatchLambda(9, controller, startDestination).invoke(this)
    }
}
