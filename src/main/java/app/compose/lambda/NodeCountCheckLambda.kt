/*
 * Arity 0 tests whether receiver.a.m() is positive; any other arity tests whether it is below
 * receiver.d.m().
 */
package app.compose.lambda

import app.compose.lambda.b2_2

class NodeCountCheckLambda(
    private val receiver: b2_2,
    private val arity: Int,
) : () -> Boolean {

    override fun invoke(): Boolean = when (arity) {
        0 -> receiver.a.m() > 0
        else -> receiver.a.m() < receiver.d.m()
    }
}
