/*
 * Keeps the onboarding screen's state. On creation it starts an OnboardingFlowRunner in
 * viewModelScope and passes itself to it. downloadPairingClaim shows the downloading step, fetches
 * a temporary claim, turns it into a provisioning claim and stores its thing name. navigateTo and
 * handleFatalError change the current state in place, so the state must already be an Onboarding.
 */
package app.onboarding2

import androidx.lifecycle.viewModelScope
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.fetch_temp_claim.FetchTemporaryClaim
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep
import app.disconnect2.DisconnectDeviceImpl
import app.pairing.SubscribeToPairingClaimStateUseCase
import provisioning.SendProvisionInputUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.update
import viewmodel.BaseViewModel
import pairing.PairingCreator as PairingClaimUseCase

class OnboardingViewModel(
    private val fetchTemporaryClaim: FetchTemporaryClaim,
    private val pairingUseCase: PairingClaimUseCase,
    internal val claimRepository: SendProvisionInputUseCase,
    internal val devicePairing: SubscribeToPairingClaimStateUseCase,
    internal val deviceRepository: DisconnectDeviceImpl,
    internal val onboardingDeviceStorage: Storage<OnboardingDevice>,
    private val thingNameStorage: Storage<String>,
    deviceInfoStorage: Storage<UiDeviceInfo>
) : BaseViewModel<OnboardingInProgressState>(OnboardingInitialState.initial) {

    /**
     * Read once, when the object is built. If the storage is empty the constructor throws, so
     * device info must be stored before this view model is created.
     */
    internal val deviceInfo: UiDeviceInfo =
        deviceInfoStorage.item ?: throw NullPointerException("No Device info")
    internal var pendingResult: DownloadDataResult? = null

    init {
        viewModelScope.launch {
            // Launched in viewModelScope, so it is cancelled when the view model is cleared.
            OnboardingFlowRunner(0, OnboardingStep.DOWNLOADING_DATA, this@OnboardingViewModel)
        }
    }

    internal suspend fun downloadPairingClaim(): DownloadDataResult {
        // Replaces the whole state, so any Onboarding property not passed here, such as queued
        // events, goes back to its default.
        updateState(
            Onboarding(
                deviceInfo = deviceInfo,
                step = OnboardingStep.DOWNLOADING_DATA
            )
        )
        val tempClaim = fetchTemporaryClaim()
        // The temporary claim is the input to pairing. If either call throws, nothing is stored
        // and the exception reaches the caller.
        val provisionClaim = pairingUseCase(tempClaim)
        thingNameStorage.item = provisionClaim.thingName.value
        return DownloadDataResult(tempClaim, provisionClaim)
    }
    /** Queues a navigation event for the screen. */
    internal fun navigateTo(destination: Destination) =
        stateFlow().update { (it as Onboarding).copy(events = it.events + destination) }

    /** The retries are used up: the screen shows the unrecoverable error. */
    internal fun handleFatalError() =
        stateFlow().update { (it as Onboarding).copy(showUnrecoverableError = true, showTryAgainDialog = false) }

    private suspend fun awaitOnboardingTimeout() {
        val result: Result<Unit> = kotlin.runCatching {
            // 10000 ms is 10 seconds. When it runs out, withTimeout throws a
            // TimeoutCancellationException, which runCatching captures like any other failure.
            withTimeout(10000L) {
                waitForOnboarding(this@OnboardingViewModel)
            }
        }

        // The third state property is set to true whether the wait succeeded or failed.
        stateFlow().update { it ->
            val onboarding = it as Onboarding
            onboarding.copy(onboarding.deviceInfo, onboarding.step, true)
        }

        // Rethrows the captured failure only after the state update above, so the flag is already
        // set when the caller sees the error.
        result.getOrThrow()
    }
}
