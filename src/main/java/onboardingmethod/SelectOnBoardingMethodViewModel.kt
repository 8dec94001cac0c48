package onboardingmethod

import androidx.lifecycle.ViewModel
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.use_cases.available_onboarding_methods.GetAvailableOnBoardingMethods

/**
 * Backs the screen where the user picks how to find the appliance: one entry per method that the
 * host app passed to UiKit.start, in its order.
 */
class SelectOnBoardingMethodViewModel(
    getAvailableOnBoardingMethods: GetAvailableOnBoardingMethods,
) : ViewModel() {
    val onBoardingMethods: List<UiOnBoardingMethod> = getAvailableOnBoardingMethods()
}
