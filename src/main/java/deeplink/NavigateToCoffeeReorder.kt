package deeplink

import app.ui.deeplink.SpecialDrinkLoaded

/**
 * A deep link for the coffee reorder notification.
 */
class NavigateToCoffeeReorder : SpecialDrinkLoaded
