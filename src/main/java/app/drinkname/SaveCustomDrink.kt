/*
 * Holds the drink name carried by the save event.
 */
package app.drinkname

data class SaveCustomDrink(
    val name: String,
)
