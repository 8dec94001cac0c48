/*
 * Holds the onboarding methods to show plus the pending events, and prints itself under the
 * shorter name ShowMethods.
 */
package onboarding.events

import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod

internal data class ShowMethodsState(
    val onBoardingMethods: List<UiOnBoardingMethod>,
    override var events: List<OnBoardingEvent> = emptyList()
) : MethodsState() {
    override fun toString(): String = "ShowMethods(onBoardingMethods=$onBoardingMethods, events=$events)"
}
