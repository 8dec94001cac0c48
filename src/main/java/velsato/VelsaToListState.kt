package velsato

import app.adapter.CustomDrinkItem

/**
 * The custom drinks list as the screen shows it, one item per drink of the user.
 */
data class VelsaToListState(val drinks: List<CustomDrinkItem>)
