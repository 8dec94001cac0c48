package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.onboarding4.DeviceSetupInvoker
import app.onboarding4.OnboardingViewModel
import app.wifi.screens.KitScreen
import app.wifi.setup.ProofOfPossessionContent

/** The UI kit's device set-up screen, in the compiled form its restart lambda (DeviceSetupInvoker) calls. */
internal object ActionCellBase {

    /**
     * Proof of possession on its own screen: the kit connects to the appliance [manager] holds and goes on by what
     * it still needs ([toNetworkList], [toCredentials], [toInProgress], [toOverview]); a failure's dialog may end
     * the flow ([onResult]). [onClose] is the screen's close action.
     */
    @JvmStatic
    fun deviceSetupScreen(
        onClose: () -> Unit,
        manager: OnboardingViewModel,
        toNetworkList: () -> Unit,
        toCredentials: () -> Unit,
        toInProgress: () -> Unit,
        toOverview: () -> Unit,
        onResult: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val scope = composer.startRestartGroup(-1983837780)
        composableLambdaInstance(-1983837779, true) @Composable {
            KitScreen(null, onClose) {
                ProofOfPossessionContent(manager, toNetworkList, toCredentials, toInProgress, toOverview, onResult)
            }
        }.invoke(scope, 0)
        scope.endRestartGroup()?.updateScope(
            DeviceSetupInvoker(onClose, manager, toNetworkList, toCredentials, toInProgress, toOverview, onResult, changed)
                as (Composer, Int) -> Unit
        )
    }
}
