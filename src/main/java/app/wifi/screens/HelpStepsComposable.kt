package app.wifi.screens

import app.capsule.CapsuleDetailsActions
import app.recommendation.items.ActionInvoker
import app.ui2.PreferenceStore
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContentScope as i
import androidx.navigation.NavBackStackEntry
import routes.NavRoute

/**
 * Composable body for the Wi-Fi network list destination under the route [helpSteps] (the help
 * steps hang under it): it wires the up navigation and two route actions that depend on helpSteps,
 * add manually (ActionInvoker kind 13) and need help (CapsuleDetailsActions kind 3).
 */
class HelpStepsComposable(
    val navController: NavHostController,
    val onNavigateUp: () -> Unit,
    val helpSteps: NavRoute
) : (i, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(boxScope: i, navBackEntry: NavBackStackEntry, composeContext: Composer, _integer: Int) {
        val composer = composeContext
        composer.startReplaceGroup(342828966)
        val changed = composer.changedInstance(navController)
        var navigateUpAction = composer.rememberedValue()
        val empty = Composer.Empty
        // Remembered adapted reference to the controller's navigateUp, ignoring its result.
        if (changed || navigateUpAction === empty) {
            // Arity 0, bound to navController, with variant 3. The signature string records that
            // navigateUp returns a Boolean, which the adapter discards.
            val reference = NavigateUpReference(0, navController, NavHostController::class.java, "navigateUp", "navigateUp()Z", 8, 3)
            composer.updateRememberedValue(reference)
            navigateUpAction = reference
        }
        // Closes the group for navigateUpAction before opening a separate group for the route
        // actions.
        composer.endReplaceGroup()
        composer.startReplaceGroup(342832403)
        // The second input is compared with changed, not changedInstance, so a different helpSteps instance rebuilds
        // the captured actions.
        val routeChanged = composer.changedInstance(navController) or composer.changed(helpSteps)
        var capsuleAction = composer.rememberedValue()
        if (routeChanged || capsuleAction === empty) {
            capsuleAction = CapsuleDetailsActions(3, navController, helpSteps)
            composer.updateRememberedValue(capsuleAction)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(342844863)
        val invokerChanged = composer.changedInstance(navController) or composer.changed(helpSteps)
        var invokerAction = composer.rememberedValue()
        if (invokerChanged || invokerAction === empty) {
            invokerAction = ActionInvoker(13, navController, helpSteps)
            composer.updateRememberedValue(invokerAction)
        }
        composer.endReplaceGroup()
        PreferenceStore.ManualSelectionScreen(
            0,
            null,
            navigateUpAction as () -> Unit,
            onNavigateUp,
            invokerAction as () -> Unit,
            capsuleAction as (Any?, Any?) -> Unit,
            composer
        )
    }
}
