/*
 * Runs single-argument callbacks chosen by kind; only kind 9 does work, building a nested
 * navigation graph for the setup flow. It takes the parent NavGraphBuilder from the input, the
 * NavHostController from target and the start route from extra. It then registers every screen
 * route on a child builder and finally attaches the built graph to the parent. Several screen
 * lambdas also get boolean flags that come from comparing the start route with particular route
 * objects.
 */
package app.ui.content

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.ui.util.addRoute
import app.wifi.screens.ComposableScreenLambda
import app.wifi.screens.NavActionLambda
import app.wifi.screens.NavigateUpReference
import app.wifi.screens.WifiNavComposable
import app.wifi.screens.HelpScreenComposable as WifiNavStateComposable
import routes.NavRoute
import app.wifi.screens.QrScanRoute.INSTANCE as AlternativeRoute
import app.wifi.screens.ProofOfPossessionRoute.INSTANCE as ConnectRoute
import app.wifi.screens.PermissionsRationaleRoute.INSTANCE as DetailsRoute
import app.wifi.screens.SearchFailedReasonsRoute.INSTANCE as FinishRoute
import app.wifi.screens.ApplianceOverviewRoute.INSTANCE as HelpRoute
import app.wifi.screens.SelectOnboardingMethodRoute.INSTANCE as IntroRoute
import app.wifi.screens.BleScanRoute.INSTANCE as OverviewRoute
import app.wifi.screens.WifiCredentialsRoute.INSTANCE as ProgressRoute
import app.wifi.screens.OnboardingInProgressRoute.INSTANCE as ResultRoute
import app.wifi.screens.ManualScanRoute.INSTANCE as SelectionRoute
import app.wifi.screens.RootRoute.INSTANCE as SetupGraphRoute

/** Single-argument callbacks; [kind] selects which one runs, [target] and [extra] are its captured values. */
class DispatchLambda(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {
    /**
     * The result is Unit for every kind; kind 9 matters only through what it adds to the
     * NavGraphBuilder passed in.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            9 -> {
                val navHost = input as NavGraphBuilder
                val graphRoute = SetupGraphRoute.route
                // The cast throws ClassCastException when extra is not a NavRoute; its route
                // string becomes the first destination inside the nested graph.
                val startRoute = extra as NavRoute
                val startDestination = startRoute.route
                // The child builder reuses the parent's navigator provider; graphRoute names the
                // nested graph itself and startDestination the screen it opens on.
                val graph = NavGraphBuilder(navHost.provider, startDestination, graphRoute)

                val introRoute = IntroRoute.route
                val navController = target as NavHostController
                graph.composable(introRoute) { ComposableScreenLambda(navController, 4).invoke(this, it, currentComposer, 0) }

                val overviewRoute = OverviewRoute
                // The comparison is between route objects, not their route strings. For example,
                // if extra is OverviewRoute, startsAtOverview is true and the details screen is
                // built with true.
                val startsAtOverview = startRoute == overviewRoute
                val detailsRoute = DetailsRoute.route
                graph.composable(detailsRoute) { WifiNavComposable(navController, startsAtOverview, 2).invoke(this, it, currentComposer, 0) }

                val selectionRoute = SelectionRoute
                val startsAtSelection = startRoute == selectionRoute
                graph.composable(selectionRoute.route) { WifiNavComposable(navController, startsAtSelection, 3).invoke(this, it, currentComposer, 0) }

                // Each composable lambda captures its own flag value, so the flag is computed
                // again here instead of being shared with the details screen.
                val startsAtOverviewAgain = startRoute == overviewRoute
                // addRoute is called twice for overviewRoute: here with NavActionLambda kind 1,
                // and again after the alternative screen with kind 0. The order of these calls and
                // the composable registrations is kept as written.
                addRoute(graph, navController, NavActionLambda(navController, 1), overviewRoute)
                graph.composable(overviewRoute.route) { WifiNavComposable(navController, startsAtOverviewAgain, 0).invoke(this, it, currentComposer, 0) }

                val alternativeRoute = AlternativeRoute
                val startsAtAlternative = startRoute == alternativeRoute
                graph.composable(alternativeRoute.route) { WifiNavComposable(navController, startsAtAlternative, 1).invoke(this, it, currentComposer, 0) }
                addRoute(graph, navController, NavActionLambda(navController, 0), overviewRoute)

                val connectRoute = ConnectRoute
                graph.composable(connectRoute.route) { ComposableScreenLambda(navController, 2).invoke(this, it, currentComposer, 0) }

                val startsAtConnect = startRoute == connectRoute
                // Example: starting at ConnectRoute gives true and true, starting at OverviewRoute
                // gives false and true, and any other start gives false and false.
                val startsAtOverviewOrConnect = startRoute == overviewRoute || startRoute == connectRoute
                val progressRoute = ProgressRoute
                graph.composable(progressRoute.route) { WifiNavStateComposable(navController, startsAtConnect, startsAtOverviewOrConnect, 1).invoke(this, it, currentComposer, 0) }
                // The reference wraps NavHostController.navigateUp, which returns a Boolean, as a
                // callable and passes it to addRoute together with progressRoute.
                addRoute(graph, navController, NavigateUpReference(0, navController, NavHostController::class.java, "navigateUp", "navigateUp()Z", 8, 2), progressRoute)

                val startsAtConnectAgain = startRoute == connectRoute
                val startsAtOverviewOrConnectAgain = startRoute == overviewRoute || startRoute == connectRoute
                graph.composable(ResultRoute.route) { WifiNavStateComposable(navController, startsAtConnectAgain, startsAtOverviewOrConnectAgain, 0).invoke(this, it, currentComposer, 0) }

                graph.composable(HelpRoute.route) { ComposableScreenLambda(navController, 0).invoke(this, it, currentComposer, 0) }

                graph.composable(FinishRoute.route) { ComposableScreenLambda(navController, 3).invoke(this, it, currentComposer, 0) }

                // The nested graph is built only after every destination is registered; anything
                // added to graph after build() would not be part of the graph attached to navHost.
                navHost.addDestination(graph.build())
                return Unit
            }
        }
        // Kinds 0-2 and 6-8 stand aside in DispatchLambdaScreenRoles.kt until their screens join,
        // the library and device SDK copies (3-5, 10 and the rest) in DispatchLambdaLibraryRoles.kt.
        return Unit
    }
}
