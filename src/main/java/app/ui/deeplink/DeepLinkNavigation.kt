package app.ui.deeplink

import app.core.BaseViewModel

/**
 * Holds SpecialDrinkState and emits SpecialDrinkEvent through BaseViewModel.
 */
class DeepLinkNavigation : BaseViewModel<SpecialDrinkState, SpecialDrinkEvent>()
