/*
 * A barista mode identified by slug, labelled by its nullable selfUrl.
 */
package app.drink

data class BaristaMode(
    val slug: String,
    val selfUrl: String?
) : Labeled {
    override fun getLabel() = selfUrl
}
