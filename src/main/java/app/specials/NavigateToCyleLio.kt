/*
 * Navigation event carrying the drink link that SpecialsObserver opens in CyleLioActivity.
 */
package app.specials

data class NavigateToCyleLio(val drinkIdLink: String)
