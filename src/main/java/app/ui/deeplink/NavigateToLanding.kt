/*
 * Deep link event carrying a client code for the landing destination.
 */
package app.ui.deeplink

data class NavigateToLanding(val clientCode: String) : SpecialDrinkLoaded
