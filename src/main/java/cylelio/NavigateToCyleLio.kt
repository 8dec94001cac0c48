/*
 * Event carrying the drink link that the fragment navigates with.
 */
package cylelio

data class NavigateToCyleLio(val drinkIdLink: String)
