package deeplink

import app.ui.deeplink.SpecialDrinkLoaded

/**
 * Any other deep link: the home screen.
 */
class NavigateToHome : SpecialDrinkLoaded
