/*
 * Runs one attempt of cloud provisioning through the view model, using the caller's retry count
 * both as a start delay and as the starting failure count. Unless it resumes at FINISHING_UP, it
 * downloads claims into the view model's pendingResult, transfers them and connects the stored
 * device; then it pairs the device and navigates to setup complete. Before each stage it writes
 * the matching step into the state flow, and it logs started, completed or failed analytics events
 * for each step. A first failure raises a try-again dialog, and a later one leads to
 * handleFatalError.
 */
package app.onboarding2

import analytics.log
import com.philips.cl.daconnect.uikit.analytics.ProvisioningCloudStepStatus.COMPLETED
import com.philips.cl.daconnect.uikit.analytics.ProvisioningCloudStepStatus.FAILED
import com.philips.cl.daconnect.uikit.analytics.ProvisioningCloudStepStatus.STARTED
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep.COMMUNICATION_WITH_SERVER
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep.FINISHING_UP
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep.TRANSFERRING_DATA
import app.analytics.events.ProvisioningCloudStep
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout

object OnboardingFlowRunner {
    suspend operator fun invoke(
        delaySeconds: Int,
        step: OnboardingStep,
        viewModel: OnboardingViewModel
    ): Unit = with(viewModel) {
        // Seeded with the caller's count of earlier attempts, so with delaySeconds 0 one failure
        // shows a dialog, while with 1 or more any failure takes the fatal-error path.
        var failureCount = delaySeconds

        // Wait 500 ms for each earlier retry before starting
        delay(delaySeconds * 500L)

        // Lets a successful retry skip the fatal-error check: with delaySeconds 2, failureCount
        // already exceeds one even when nothing fails.
        var navigatedToSetupComplete = false
        runCatching {
            // Unless only the final step remains, run download, transfer and connect first
            if (step != OnboardingStep.FINISHING_UP) {

                // 1. Downloading data
                ProvisioningCloudStep(
                    stepNumber = 1,
                    stepStatus = STARTED,
                    deviceModel = deviceInfo.modelId
                ).log()

                // Stored on the view model rather than locally, so a later call that starts at
                // FINISHING_UP can reuse the pairing claim.
                pendingResult = downloadPairingClaim()

                ProvisioningCloudStep(
                    stepNumber = 1,
                    stepStatus = COMPLETED,
                    deviceModel = deviceInfo.modelId
                ).log()

                // 2. Transferring data
                ProvisioningCloudStep(
                    stepNumber = 2,
                    stepStatus = STARTED,
                    deviceModel = deviceInfo.modelId
                ).log()
                val provisionClaim = pendingResult!!.temporaryProvisionClaim
                // A missing pairing claim throws here, before the state moves to
                // TRANSFERRING_DATA, so the failure is logged under whatever step the state held
                // before.
                val pairingClaim = checkNotNull(pendingResult!!.pairingClaim) { "No pairing claim" }
                // Updating the state before the repository call makes a transfer failure be
                // reported as step 2.
                stateFlow().update { Onboarding(deviceInfo, TRANSFERRING_DATA) }
                claimRepository(provisionClaim, pairingClaim)

                ProvisioningCloudStep(
                    stepNumber = 2,
                    stepStatus = COMPLETED,
                    deviceModel = deviceInfo.modelId
                ).log()

                // 3. Connect
                ProvisioningCloudStep(
                    stepNumber = 3,
                    stepStatus = STARTED,
                    deviceModel = deviceInfo.modelId
                ).log()

                // If the connect stage runs past 10 seconds, withTimeout throws
                // TimeoutCancellationException, which the failure handler treats as an ordinary
                // failure.
                withTimeout(10000L) {
                    stateFlow().update {
                        Onboarding(deviceInfo, COMMUNICATION_WITH_SERVER)
                    }
                    // When no device item is stored, the connect call is skipped and step 3 is
                    // still logged as completed.
                    onboardingDeviceStorage.item?.let { deviceRepository(it) }
                }

                ProvisioningCloudStep(
                    stepNumber = 3,
                    stepStatus = COMPLETED,
                    deviceModel = deviceInfo.modelId
                ).log()
            }

            ProvisioningCloudStep(
                stepNumber = 4,
                stepStatus = STARTED,
                deviceModel = deviceInfo.modelId
            ).log()

            // When the call starts at FINISHING_UP this relies on pendingResult from an earlier
            // attempt; if it is absent, the check throws and the attempt goes to the failure path.
            val pairingClaim = checkNotNull(pendingResult?.pairingClaim) { "No pairing claim" }

            // Pairing gets up to 60 seconds; the state switches to FINISHING_UP inside the
            // timeout, so a pairing failure is reported as step 4.
            withTimeout(60000L) {
                stateFlow().update { Onboarding(deviceInfo, FINISHING_UP) }
                devicePairing(pairingClaim)
            }

            ProvisioningCloudStep(
                stepNumber = 4,
                stepStatus = COMPLETED,
                deviceModel = deviceInfo.modelId
            ).log()

            // Device connected successfully, navigate to setup complete
            navigatedToSetupComplete = true
            // The flag is set before navigating, so an exception from navigateTo still skips the
            // fatal-error call.
            navigateTo(Destination.SetupComplete)
        }.onFailure {
            // Real coroutine cancellation is rethrown so the caller's scope can cancel; only
            // timeouts from withTimeout fall through as failures.
            if (it is CancellationException && it !is TimeoutCancellationException) throw it
            // Only a failure that takes failureCount from 0 to 1 shows the try-again dialog and
            // records that count in the state.
            failureCount++
            if (failureCount <= 1) {
                // First failure - show try again dialog
                stateFlow().update {
                    (it as Onboarding).copy(showTryAgainDialog = true, currentRetryCount = failureCount)
                }
            }

            // Determine which step failed based on current state
            val currentState = stateFlow().value as Onboarding
            // The step comes from the last state written, so it names the stage that was running
            // when the exception occurred; a download failure carries the step set before this
            // call.
            val failedStepNumber = when (currentState.step) {
                OnboardingStep.DOWNLOADING_DATA -> 1
                OnboardingStep.TRANSFERRING_DATA -> 2
                OnboardingStep.COMMUNICATION_WITH_SERVER -> 3
                OnboardingStep.FINISHING_UP -> 4
            }

            ProvisioningCloudStep(
                stepNumber = failedStepNumber,
                stepStatus = FAILED,
                deviceModel = deviceInfo.modelId,
                errorMessage = it.message
            ).log()
        }

        // Once the retry count exceeds one and setup did not complete, show fatal error
        if (failureCount > 1 && !navigatedToSetupComplete) {
            // Reached when failureCount is above one without navigation, for example delaySeconds
            // 1 plus a failure, giving 2.
            handleFatalError()
        }
    }
}
