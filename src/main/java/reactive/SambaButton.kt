package reactive

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.onboarding2.Destination
import app.onboarding2.Onboarding
import app.onboarding2.OnboardingFlowRunner
import app.wifi.screens.KitScreen
import app.wifi.screens.drawScreen
import app.wifi.screens.kitComponent
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep
import kotlinx.coroutines.launch
import ui.translations.CloudCommunicationError
import ui.translations.TryAgainDialog
import ui.translations.translate

/** The kit's onboarding-in-progress screen. */
object SambaButton {

    /**
     * The appliance's onboarding to the cloud (HelpScreenComposable kind 0): its steps, then the
     * overview once it is set up. A failure offers to try once more from the failed step
     * (ActionInvoker kind 16); then the unrecoverable error ends the flow ([onError]).
     * [onRestart] is the same action as [onError] for its caller's other error.
     */
    fun Screen(
        changed: Int,
        onClose: () -> Unit,
        toOverview: () -> Unit,
        onError: () -> Unit,
        onRestart: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
    ) = drawScreen(composer, -1858729861) {
        val component = kitComponent
        val viewModel = viewModel { component.onboardingInProgressViewModel }
        val state by viewModel.uiState.collectAsState()
        val onboarding = state as? Onboarding
        LaunchedEffect(onboarding?.events) {
            if (onboarding?.events.orEmpty().contains(Destination.SetupComplete)) toOverview()
        }
        KitScreen(modifier, onClose) {
            Text(onboarding?.step?.let { stringResource(it.text) } ?: state.toString())
            if (onboarding?.showTryAgainDialog == true) {
                Button(onClick = {
                    viewModel.updateState(onboarding.copy(showTryAgainDialog = false))
                    viewModel.viewModelScope.launch { OnboardingFlowRunner(onboarding.currentRetryCount, onboarding.step, viewModel) }
                }) { Text(translate(TryAgainDialog.tryAgain)) }
            }
            if (onboarding?.showUnrecoverableError == true) {
                Button(onClick = onError) { Text(translate(CloudCommunicationError.ok)) }
            }
        }
    }

    /** The step's text, as the kit's progress screen names its steps. */
    private val OnboardingStep.text
        get() = when (this) {
            OnboardingStep.DOWNLOADING_DATA -> R.string.fusion_uikit_downloading_data
            OnboardingStep.TRANSFERRING_DATA -> R.string.fusion_uikit_transferring_data
            OnboardingStep.COMMUNICATION_WITH_SERVER -> R.string.fusion_uikit_communication_with_server
            OnboardingStep.FINISHING_UP -> R.string.fusion_uikit_finishing_up
        }
}
