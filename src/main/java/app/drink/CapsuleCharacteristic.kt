/*
 * A capsule characteristic with a name; getLabel returns selfUrl, not name.
 */
package app.drink

data class CapsuleCharacteristic(
    val slug: String,
    val selfUrl: String?,
    val name: String,
) : Labeled {
    override fun getLabel() = selfUrl
}
