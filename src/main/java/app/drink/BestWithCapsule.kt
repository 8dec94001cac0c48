/*
 * A best-with-capsule entry whose label is selfUrl, possibly null, never slug.
 */
package app.drink

data class BestWithCapsule(
    val slug: String,
    val selfUrl: String?
) : Labeled {
    override fun getLabel() = selfUrl
}
