package app.util

/** The shop's capsule rows: the best match on its own, ahead of the other suggestions. */
object ConfigBuilder {
    fun <T> defaultCapsule(capsule: T): List<T> = listOf(capsule)
}
