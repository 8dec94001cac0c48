/*
 * Arity 0 returns the shared k0_2.a and any other arity builds a new s1_2 on each call; Primary
 * and Secondary preset arities 0 and 1.
 */
package app.compose.lambda

import app.compose.lambda.k0_2
import app.compose.lambda.s1_2

class LazyFactoryLambda(
    @Suppress("UNUSED_PARAMETER") functionArity: Int,
    private val arity: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (arity) {
        0 -> k0_2.a
        else -> s1_2()
    }

    companion object {

        @JvmField
        val Primary = LazyFactoryLambda(0, 0)

        @JvmField
        val Secondary = LazyFactoryLambda(0, 1)
    }
}
