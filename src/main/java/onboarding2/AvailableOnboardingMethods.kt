/*
 * Supplies the onboarding methods on offer by mapping each stored OnboardingFlowConfig to its UI
 * model through the mapper, keeping list order.
 */
package onboarding2

import com.philips.cl.daconnect.uikit.data.mappers.config.OnBoardingFlowConfigMapperImpl
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.use_cases.available_onboarding_methods.GetAvailableOnBoardingMethods

internal class AvailableOnboardingMethods(
    private val availableMethods: ArrayList<OnboardingFlowConfig>,
    private val uiMapper: OnBoardingFlowConfigMapperImpl
) : GetAvailableOnBoardingMethods {
    override fun invoke(): List<UiOnBoardingMethod> {
        // The mapping is redone on every call, so changes made to the passed-in list later show up
        // in the next result; an empty list gives an empty result.
        return availableMethods.map { uiMapper.toUiModel(it) }
    }
}
