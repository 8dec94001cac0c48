package inject

import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * Dagger's DoubleCheck.provider for the component's untyped providers: the delegate's instance is
 * built on the first get() and kept.
 */
object LazyProviderFactory {
    @Suppress("UNCHECKED_CAST")
    fun provider(delegate: Provider<*>): Provider<*> = DoubleCheck.provider<Any?>(delegate as Provider<Any?>)
}
