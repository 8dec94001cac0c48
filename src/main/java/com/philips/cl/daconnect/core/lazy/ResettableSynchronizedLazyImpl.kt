/*
 * Computes a value once with double-checked locking, and reset() sets it back to null so the next
 * read runs the initializer again. The initializer is kept after use, which makes recomputation
 * possible. A null result counts as uninitialized.
 */
package com.philips.cl.daconnect.core.lazy

/**
 * Internal implementation of a thread safe, resettable Kotlin [Lazy].
 */
internal class ResettableSynchronizedLazyImpl<out T>(
    private var initializer: (() -> T)?
) : ResettableLazy<T> {
    @Volatile
    private var _value: Any? = null
    private val lock = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== null) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            // The fast path above reads the volatile field without locking. Checking again under
            // the lock stops two racing threads from both running the initializer.
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== null) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value != null

    override fun reset() {
        synchronized(lock) {
            _value = null
        }
    }

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
