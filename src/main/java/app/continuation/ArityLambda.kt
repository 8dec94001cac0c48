/*
 * Base for suspend lambdas built on BaseLambda that reports a fixed arity and, while it has no
 * completion, renders itself like an ordinary lambda.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityLambda(
        private val arity: Int,
        completion: Continuation<Any?>?
) : BaseLambda(completion), FunctionBase<Any?> {

    override fun getArity(): Int = arity

    override fun toString(): String =
            if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
