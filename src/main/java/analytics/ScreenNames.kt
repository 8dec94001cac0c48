package analytics

/** Screen names tracked per item: a special drink's details are tracked under its own slug. */
object ScreenNames {
    fun forSpecialDrink(drinkSlug: String): String = "drink_details_$drinkSlug"
}
