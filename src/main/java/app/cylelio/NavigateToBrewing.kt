/*
 * CyleLioAction with the drink id link, emitted on brew clicks.
 */
package app.cylelio

data class NavigateToBrewing(val drinkIdLink: String) : CyleLioAction
