package app.drinks.mapping

/** The drink mappers under the name callers reach them by (DrinkMappers.toSlug(name)). */
object DrinkMappers {
    @JvmStatic
    fun toSlug(value: String): String = value.toSlug()
}
