/*
 * Traversal callbacks that share one Ref.BooleanRef. Arity 0 ors each node's H into the flag and
 * returns true until the flag is set. Arity 1 skips the subtrees of nodes whose C is false. Other
 * arities cancel at the first node with L set and clear the flag. The secondary constructor always
 * selects arity 1.
 */
package app.compose.lambda

import kotlin.jvm.internal.Ref

class ScrollableTraversalLambda(
    private val receiver: Ref.BooleanRef,
    private val arity: Int,
) : Function1<Any?, Any?> {

    constructor(
        origin: na.c_2?,
        startNode: i2.e_2?,
        receiver: Ref.BooleanRef,
    ) : this(receiver, 1)

    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> {
            val node = p1 as d3.w1_2

            // Once true the flag stays true: H values false, true, false give results true, false,
            // false.
            val shouldScrollVertically = if (receiver.element) {
                true
            } else {
                (node as c1.d1_2).H
            }
            receiver.element = shouldScrollVertically

            !shouldScrollVertically
        }
        1 -> {
            val node = p1 as i2.e_2

            if (!node.C) {
                d3.v1_2.SkipSubtreeAndContinueTraversal
            } else {
                receiver.element = receiver.element
                d3.v1_2.ContinueTraversal
            }
        }
        else -> {
            val node = p1 as x2.k_2

            if (!node.L) {
                d3.v1_2.ContinueTraversal
            } else {
                receiver.element = false
                d3.v1_2.CancelTraversal
            }
        }
    }
}
