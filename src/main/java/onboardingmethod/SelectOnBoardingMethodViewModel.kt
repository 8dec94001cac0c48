package onboardingmethod

import androidx.lifecycle.ViewModel
import com.philips.cl.daconnect.uikit.data.use_cases.available_onboarding_methods.GetAvailableOnBoardingMethods
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import onboarding.events.MethodsState
import onboarding.events.ShowMethodsState

/**
 * Backs the screen where the user picks how to find the appliance: one entry per method that the
 * host app passed to UiKit.start, in its order.
 */
class SelectOnBoardingMethodViewModel(
    getAvailableOnBoardingMethods: GetAvailableOnBoardingMethods,
) : ViewModel() {
    internal val uiState: StateFlow<MethodsState> = MutableStateFlow(ShowMethodsState(getAvailableOnBoardingMethods()))
}
