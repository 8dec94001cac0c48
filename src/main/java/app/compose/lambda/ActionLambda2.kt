/*
 * Implements a one-argument function whose behavior is picked by tag: most tags cast the argument
 * to k3.j_2 and pass it with instance to helpers on k3.s_2 or k3.q_2, returning Unit, while tag 2
 * and any unknown tag return a Boolean match against instance.
 */
package app.compose.lambda

import kotlin.jvm.internal.Lambda

class DescriptionLambda(
    val instance: String,
    val tag: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(editorValues: Any?): Any? {
        // Tags 0 and 5 make the same two calls, as do tags 1 and 4; an argument of the wrong type
        // for the chosen tag throws ClassCastException.
        when (tag) {
            0 -> {
                val receiver = editorValues as k3.j_2
                k3.s_2.d(receiver, instance)
                k3.s_2.e(receiver, 5)
                return Unit
            }
            1 -> {
                k3.s_2.d(editorValues as k3.j_2, instance)
                return Unit
            }
            2 -> return (editorValues as String?) == instance
            3 -> {
                val receiver = editorValues as k3.j_2
                k3.q_2.d.a(receiver, instance)
                return Unit
            }
            4 -> {
                k3.s_2.d(editorValues as k3.j_2, instance)
                return Unit
            }
            5 -> {
                val receiver = editorValues as k3.j_2
                k3.s_2.d(receiver, instance)
                k3.s_2.e(receiver, 5)
                return Unit
            }
            6 -> {
                val receiver = editorValues as k3.j_2
                k3.q_2.d.a(receiver, instance)
                k3.q_2.n.a(receiver, 0.0f)
                return Unit
            }
            else -> {
                // Any tag outside 0..6, negatives included, lands here; the argument must be a
                // Pair, and only its first element is compared.
                return (editorValues as Pair<*, *>).first == instance
            }
        }
    }
}
