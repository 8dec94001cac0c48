package com.philips.cl.daconnect.core.lazy

/**
 * A Kotlin [Lazy] that can be reset to an unresolved state.
 */
interface ResettableLazy<out T> : Lazy<T> {
    override val value: T
    /**
     * True once a value has been resolved and not reset since.
     */
    override fun isInitialized(): Boolean
    /**
     * Clears the value so the next read runs the initializer again.
     */
    fun reset()
}
