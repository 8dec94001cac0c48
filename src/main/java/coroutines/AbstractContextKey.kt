/*
 * Key that remembers the root of a chain of base keys, so isSubKey matches both this key and that
 * root; tryCast narrows an element through the supplied function.
 */
package coroutines

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

abstract class AbstractContextKey<B : Element, E : Element>(
    baseKey: Key<B>,
    private val safeCast: (Element) -> E?
) : Key<E> {

    private val topmostKey: Key<*> = if (baseKey is AbstractContextKey<*, *>) {
        baseKey.topmostKey
    } else {
        baseKey
    }

    internal fun isSubKey(key: Key<*>): Boolean = (key === this || topmostKey === key)

    internal fun tryCast(element: Element): E? = safeCast(element)
}
