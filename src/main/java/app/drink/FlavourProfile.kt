/*
 * A flavour profile by slug; getLabel returns selfUrl, which may be null.
 */
package app.drink

data class FlavourProfile(
    val slug: String,
    val selfUrl: String?
) : Labeled {
    override fun getLabel() = selfUrl
}
