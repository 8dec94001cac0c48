package app.onboarding2

import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep

/**
 * State that indicates provisioning in progress
 * @param deviceInfo information about the device
 * @param step current onboarding step
 * @param showUnrecoverableError true it should be showed
 * @param showTryAgainDialog true it should be showed
 * @param events last events list
 */
data class Onboarding(
    val deviceInfo: UiDeviceInfo,
    val step: OnboardingStep,
    val showUnrecoverableError: Boolean = false,
    val showTryAgainDialog: Boolean = false,


    /**
     * Keeps count of process failures/retries
     */
    val currentRetryCount: Int = 0,

    override var events: List<OnboardingEvents> = emptyList()
) : OnboardingInProgressState()
