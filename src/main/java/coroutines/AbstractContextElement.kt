/*
 * Element base that stores its key and forwards fold, get and minusKey to the Element interface
 * defaults, so a subclass that declares only its key acts as a one-element context.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * Base class for all [elements][Element] of a [CoroutineContext].
 */
abstract class AbstractContextElement(
    override val key: Key<*>
) : Element {

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return super.fold(initial, operation)
    }

    override fun <E : Element> get(key: Key<E>): E? {
        return super.get(key)
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        return super.minusKey(key)
    }
}
