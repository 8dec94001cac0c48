package app.ui.deeplink

import app.core.BaseViewModel
import deeplink.NavigateToCoffeeReorder
import deeplink.NavigateToProfileChange

/**
 * The deep link screen's view model: turns the link the activity read into the event that
 * [DeepLinkEventHandler] navigates by.
 */
class DeepLinkNavigation : BaseViewModel() {

    fun handleEvent(link: SpecialDrinkLoaded) = emitEvent(
        when (link) {
            is NavigateToProfileChange -> NavigateToAccountSettings()
            is NavigateToCoffeeReorder, is deeplink.NavigateToHome -> NavigateToHome()
            else -> link
        }
    )
}
