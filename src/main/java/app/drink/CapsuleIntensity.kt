/*
 * A capsule intensity with optional text, labelled by its nullable selfUrl.
 */
package app.drink

data class CapsuleIntensity(
    val slug: String,
    val selfUrl: String?,
    val text: String?,
) : Labeled {
    override fun getLabel() = selfUrl
}
