package app.wifi.screens

import app.capsule.CapsuleDetailsActions
import app.recommendation.items.ActionInvoker
import app.ui2.PreferenceStore
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2
import androidx.navigation.NavHostController
import t1.p_2
import y0.i

/**
 * Composable body for the help steps destination. It wires the up navigation and two route actions
 * that depend on helpSteps.
 */
class HelpStepsComposable(
    val navController: NavHostController,
    val onNavigateUp: () -> Unit,
    val helpSteps: HelpStepsDestination
) : (i, o8.m_2, t1.m_2, Int) -> Unit {
    override fun invoke(boxScope: i, navBackEntry: o8.m_2, composeContext: t1.m_2, _integer: Int) {
        val composer = composeContext as p_2
        composer.Q(342828966)
        val changed = composer.h(navController)
        var navigateUpAction = composer.G()
        val empty = t1.l_2.a
        // Remembered adapted reference to the controller's navigateUp, ignoring its result.
        if (changed || navigateUpAction === empty) {
            // Arity 0, bound to navController, with variant 3. The signature string records that
            // navigateUp returns a Boolean, which the adapter discards.
            val reference = NavigateUpReference(0, navController, NavHostController::class.java, "navigateUp", "navigateUp()Z", 8, 3)
            composer.a0(reference)
            navigateUpAction = reference
        }
        // Closes the group for navigateUpAction before opening a separate group for the route
        // actions.
        composer.p(false)
        composer.Q(342832403)
        // The second input is compared with f, not h, so a different helpSteps instance rebuilds
        // the captured actions.
        val routeChanged = composer.h(navController) or composer.f(helpSteps)
        var capsuleAction = composer.G()
        if (routeChanged || capsuleAction === empty) {
            capsuleAction = CapsuleDetailsActions(3, navController, helpSteps)
            composer.a0(capsuleAction)
        }
        val invokerChanged = a_2.A(composer, false, 342844863, navController) or composer.f(helpSteps)
        var invokerAction = composer.G()
        if (invokerChanged || invokerAction === empty) {
            invokerAction = ActionInvoker(13, navController, helpSteps)
            composer.a0(invokerAction)
        }
        composer.p(false)
        PreferenceStore.ManualSelectionScreen(
            0,
            null,
            navigateUpAction as () -> Unit,
            onNavigateUp,
            invokerAction as () -> Unit,
            capsuleAction as mq.n_2,
            composer
        )
    }
}
