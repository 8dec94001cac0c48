/*
 * Action carrying the name of the drink whose deletion needs confirming.
 */
package app.cylelio

data class ShowDeleteDrinkConfirmation(
    val drinkName: String
) : CyleLioAction
