/*
 * Continuation base that keeps a coroutine context and caches the interceptor-wrapped form of
 * itself. intercepted() fills that cache, and releaseIntercepted() hands the wrapper back and
 * marks the continuation released.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class Continuation2 : BaseContinuation {
    @Transient
    private var intercepted: Continuation<Any?>? = null

    private val _context: CoroutineContext?

    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        _context = context
    }

    /**
     * Throws if the continuation was built with a null context, for example through the
     * one-argument constructor with a null completion.
     */
    override val context: CoroutineContext
        get() = _context!!

    /**
     * Wraps once through the context's ContinuationInterceptor, or uses this when there is none,
     * and reuses the cached result on later calls.
     */
    fun intercepted(): Continuation<Any?> {
        return intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }
    }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a real wrapper is released; when there was no interceptor the cached value is this
        // and nothing needs handing back.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // After release, intercepted() returns this marker instead of wrapping again.
        this.intercepted = ReleasedContinuation
    }
}
