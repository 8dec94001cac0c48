/*
 * Maps each kind to one navigation step. Most kinds navigate to a route object's route, some also
 * pass a request built by routeToNavRequest, three build a manual-selection path by hand, and two
 * finish the flow as user-canceled. The screens in ComposableScreenLambda create kinds 13 to 22
 * and remember each instance, so invoke runs only when a screen calls the handler.
 */
package app.wifi.screens

import androidx.navigation.NavController
import app.ui.util.finishWithResult
import app.ui.util.routeToNavRequest
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode
import app.wifi.screens.WifiCredentialsRoute.INSTANCE as SetupRoutes
import app.wifi.screens.BleScanRoute.INSTANCE as HomeRoutes
import app.wifi.screens.SelectOnboardingMethodRoute.INSTANCE as WifiRoutes
import app.wifi.screens.PermissionsRationaleRoute.INSTANCE as DeviceRoutes
import app.wifi.screens.SearchFailedReasonsRoute.INSTANCE as ScanRoutes
import app.wifi.screens.ApplianceOverviewRoute.INSTANCE as ActionCellType
import app.wifi.screens.OnboardingInProgressRoute.INSTANCE as ScheduleCreatedEvent
import app.wifi.screens.QrScanRoute.INSTANCE as UiEvent
import app.wifi.screens.ManualScanRoute.INSTANCE as BackRoutes

/** Navigation action picked by [kind], remembered as a click handler by the screens. */
class NavActionLambda(val navigator: NavController, val kind: Int) : () -> Unit {
    /**
     * Several kinds repeat the same action; for example 0, 1 and 15 are identical. Any kind
     * outside 0 to 28 falls to the else branch, which acts like kinds 9, 10, 11, 18 and 24.
     */
    override fun invoke() {
        when (kind) {
            0 -> navigator.navigate(SetupRoutes.route, routeToNavRequest(HomeRoutes))
            1 -> navigator.navigate(SetupRoutes.route, routeToNavRequest(HomeRoutes))
            2 -> {
                val rootRoute = HomeRoutes
                // joinToString on an empty array emits only the prefix and postfix, so arguments
                // is "{}" and a root of "r" yields "r/WIFI_MANUAL_SELECTION/{}". A root that is
                // not a String throws ClassCastException.
                val arguments = arrayOf<String>().joinToString("}/{", "{", "}")
                val prefix = (rootRoute.root as String) + "/"
                navigator.navigate(prefix + "WIFI_MANUAL_SELECTION/" + arguments)
            }
            3 -> navigator.navigate(SetupRoutes.route)
            4 -> navigator.navigate(DeviceRoutes.route)
            5 -> navigator.navigate(ScanRoutes.route)
            6 -> navigator.navigate(ActionCellType.route)
            7 -> navigator.navigate(ScheduleCreatedEvent.route)
            8 -> navigator.navigate(ActionCellType.route)
            9 -> navigator.navigate(HomeRoutes.route, routeToNavRequest(WifiRoutes))
            10 -> navigator.navigate(HomeRoutes.route, routeToNavRequest(WifiRoutes))
            11 -> navigator.navigate(HomeRoutes.route, routeToNavRequest(WifiRoutes))
            12 -> {
                val route = WifiRoutes
                navigator.navigate(route.route, routeToNavRequest(route))
            }
            // Kinds 13 and 22 pass RESULT_USER_CANCELED with no data to finishWithResult instead
            // of navigating.
            13 -> finishWithResult(navigator, UiKitResultCode.RESULT_USER_CANCELED, null)
            14 -> {
                val rootRoute = HomeRoutes
                val arguments = arrayOf<String>().joinToString("}/{", "{", "}")
                val prefix = (rootRoute.root as String) + "/"
                navigator.navigate(prefix + "WIFI_MANUAL_SELECTION/" + arguments)
            }
            15 -> navigator.navigate(SetupRoutes.route, routeToNavRequest(HomeRoutes))
            16 -> navigator.navigate(ScheduleCreatedEvent.route)
            17 -> navigator.navigate(ActionCellType.route)
            18 -> navigator.navigate(HomeRoutes.route, routeToNavRequest(WifiRoutes))
            19 -> navigator.navigate(UiEvent.route)
            20 -> navigator.navigate(HomeRoutes.route)
            21 -> navigator.navigate(BackRoutes.route)
            22 -> finishWithResult(navigator, UiKitResultCode.RESULT_USER_CANCELED, null)
            23 -> navigator.navigate(ScheduleCreatedEvent.route)
            24 -> navigator.navigate(HomeRoutes.route, routeToNavRequest(WifiRoutes))
            25 -> navigator.navigate(ActionCellType.route)
            26 -> navigator.navigate(ScheduleCreatedEvent.route)
            // Builds the same kind of path as kinds 2 and 14, but from the WifiCredentialsRoute
            // root instead of BleScanRoute.
            27 -> {
                val rootRoute = SetupRoutes
                val arguments = arrayOf<String>().joinToString("}/{", "{", "}")
                val prefix = (rootRoute.root as String) + "/"
                navigator.navigate(prefix + "WIFI_MANUAL_SELECTION/" + arguments)
            }
            28 -> navigator.navigate(ActionCellType.route)
            else -> navigator.navigate(HomeRoutes.route, routeToNavRequest(WifiRoutes))
        }
    }
}
