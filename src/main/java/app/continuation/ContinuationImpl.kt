/*
 * Has the same arity and lambda-style toString as ArityLambda, but builds on Continuation2, so the
 * block also carries a context and an interception cache.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ContinuationImpl(
        private val arity: Int,
        completion: Continuation<Any?>?
) : Continuation2(completion), FunctionBase<Any?> {

    override fun getArity(): Int = arity

    override fun toString(): String =
            if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
