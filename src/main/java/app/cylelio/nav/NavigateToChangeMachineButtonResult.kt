/*
 * Navigation event emitted after a save, carrying the screen's drink id link.
 */
package app.cylelio.nav

data class NavigateToChangeMachineButtonResult (
    val drinkIdLink: String,
)
