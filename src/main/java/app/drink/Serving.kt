/*
 * A serving with a name and optional image; its label is selfUrl, not name.
 */
package app.drink

data class Serving(
    val slug: String,
    val selfUrl: String?,
    val name: String,
    val image: String?
) : Labeled {
    override fun getLabel() = selfUrl
}
