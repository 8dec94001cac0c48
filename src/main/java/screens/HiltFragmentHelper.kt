package screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.key
import app.onboarding4.DeviceOnboardingInvoker
import app.onboarding4.OnboardingViewModel
import app.wifi.setup.ProofOfPossessionContent
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice

/** The UI kit's onboarding screen over a picked appliance, in the compiled form its restart lambda (DeviceOnboardingInvoker) calls. */
internal object HiltFragmentHelper {

    /**
     * Connecting to the appliance [device] the user picked in the search: the search's [content] (the picked
     * device) stays, and under it the connection goes on by what the appliance still needs ([toNetworkList],
     * [toCredentials], [toInProgress], [toOverview]); a failure's dialog may end the flow ([onError]). Back
     * dismisses it ([onDismiss]).
     */
    @JvmStatic
    fun onboardingScreen(
        manager: OnboardingViewModel,
        device: UiBleDevice,
        onDismiss: () -> Unit,
        toNetworkList: () -> Unit,
        toCredentials: () -> Unit,
        toInProgress: () -> Unit,
        toOverview: () -> Unit,
        onError: (Any?) -> Unit,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        val scope = composer.startRestartGroup(-2126331360)
        composableLambdaInstance(-2126331359, true) @Composable {
            BackHandler(onBack = onDismiss)
            key(device) {
                Column {
                    (content as @Composable () -> Unit)()
                    ProofOfPossessionContent(manager, toNetworkList, toCredentials, toInProgress, toOverview, onError)
                }
            }
        }.invoke(scope, 0)
        @Suppress("UNCHECKED_CAST")
        scope.endRestartGroup()?.updateScope(
            DeviceOnboardingInvoker(manager, device, onDismiss, toNetworkList, toCredentials, toInProgress, toOverview, onError, content, changed)
                as (Composer, Int) -> Unit
        )
    }
}
