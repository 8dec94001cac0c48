/*
 * Holds a context as a left-leaning chain: each node keeps its own element and everything added
 * before it in left, with a plain Element at the far left. Lookup walks from the outermost node
 * inward, fold visits the leftmost element first, and plus leaves the ordering to ContextFolds
 * kind 1.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * Context made of a [left] context and one more [element].
 */
public class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // This node's element is checked before descending, and the first match ends the walk.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // A match in this node drops only this element and returns left as it is.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // When left is unchanged the same instance is returned instead of a rebuilt chain; a
            // left that became empty collapses to the bare element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    /**
     * Example: adding B to [A, D], where D is the interceptor, folds B through kind 1 and gives
     * [A, B, D], with the interceptor still last.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<Any?>(this, ContextFolds(1)) as CoroutineContext

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Two contexts are equal when they hold the same number of elements and each element of one is
     * found by key in the other, so order does not matter.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.contains(this)

    private fun contains(element: Element): Boolean =
        get(element.key) == element

    private fun contains(other: CombinedContext): Boolean {
        var context = other
        while (true) {
            if (!contains(context.element)) return false
            val l = context.left
            if (l !is CombinedContext) return contains(l as Element)
            context = l
        }
    }

    private fun size(): Int {
        var cur = left
        // The count starts at 2 for this node's element and the leftmost element, then adds one
        // for each nested node.
        var size = 2
        while (true) {
            if (cur !is CombinedContext) return size
            size++
            cur = cur.left
        }
    }

    public override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
