package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.device.ui.ActionInvoker
import com.jdecoffee.lorbarista.R
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.NavHostController
import app.wifi.screens.ComposableScreenLambda
import app.wifi.screens.HelpStepsComposable
import app.wifi.screens.HelpStepsDestination
import app.setup.ui.addManuallyDestination
import androidx.navigation.NavOptions
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResult
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode
import com.philips.cl.daconnect.uikit.ui.UiKit
import routes.NavRoute

/** Ends the kit's flow: the app gets [code] (and the onboarded appliance's id), the kit's activity closes. */
fun finishWithResult(navigator: NavController, code: UiKitResultCode, deviceId: String?) {
    UiKit.onFinishResult(UiKitResult(code, deviceId))
    var context: Context? = navigator.context
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    (context as? Activity)?.finish()
}

/**
 * A screen's close or error action: on the flow's first screen ([finished]) it ends the flow with
 * [code]; otherwise it runs [action], or goes back when there is none.
 */
fun finishOrRun(navigator: NavController, finished: Boolean, code: UiKitResultCode, action: (() -> Unit)?) {
    when {
        finished -> finishWithResult(navigator, code, null)
        action != null -> action()
        else -> navigator.navigateUp()
    }
}

/** A navigation that goes back to [route] first (which stays), so the flow's back stack follows its route tree. */
fun routeToNavRequest(route: NavRoute): NavOptions =
    NavOptions.Builder().setPopUpTo(route.route, false).setLaunchSingleTop(true).build()

/**
 * Adds [route]'s Wi-Fi network list ("root/WIFI_MANUAL_SELECTION/{}"), drawn by the project's body
 * (HelpStepsComposable), to [graph]: back goes up, a pick runs [onNetworkSelected]; with it the
 * add-manually screen and the help steps ("root/HelpSteps/{helpStepsConfig}/{deviceIcon}",
 * ComposableScreenLambda kind 1) that need help and a failed add-manually connection open.
 */
fun addRoute(graph: NavGraphBuilder, navController: NavController, onNetworkSelected: () -> Any?, route: NavRoute) {
    val arguments = emptyArray<String>().joinToString("}/{", "{", "}")
    @Suppress("UNCHECKED_CAST")
    val onPicked = onNetworkSelected as () -> Unit
    graph.composable(route.root + "/" + "WIFI_MANUAL_SELECTION/" + arguments) {
        HelpStepsComposable(navController as NavHostController, onPicked, route).invoke(this, it, currentComposer, 0)
    }
    addManuallyDestination(graph, navController, route)
    graph.composable(HelpStepsDestination(route).routePattern()) {
        ComposableScreenLambda(navController, 1).invoke(this, it, currentComposer, 0)
    }
}

/**
 * The toolbar's next action: an arrow button running [onClick], in [modifier] (null or [defaults] bit 1: none), drawn
 * only while [visible]; in the compiled form its callers use. Recomposition runs it again through ActionInvoker
 * (its toolbar form).
 */
fun NextToolbarAction(onClick: () -> Unit, modifier: Modifier?, visible: Boolean, composer: Composer, changed: Int, defaults: Int) {
    val scope = composer.startRestartGroup(-1979233302)
    val body: @Composable () -> Unit = {
        if (visible) {
            IconButton(onClick = onClick, modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier) {
                Icon(painterResource(R.drawable.ic_arrow_next), null)
            }
        }
    }
    composableLambdaInstance(-1979233301, true, body).invoke(scope, 0)
    scope.endRestartGroup()?.updateScope { c, _ -> ActionInvoker(onClick, modifier, visible, changed, defaults).invoke(c, 0) }
}
