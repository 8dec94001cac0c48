/*
 * Suspend lambda that scrolls the list state to a stored index. invoke makes a fresh copy bound to
 * the given completion and runs its state machine, which starts a default-priority scroll to that
 * item at offset 0.
 */
package app.lazylist

import app.continuation.ContinuationImpl
import app.foundation.ScrollPriority
import app.lazylayout.ScrollToItemBlock
import app.result.ResultUtils

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

class ScrollToIndexCoroutine(val state: LazyListState, val index: Int, completion: Continuation<Any?>?) : ContinuationImpl(2, completion), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(obj: Any?, completion: Continuation<*>?): Continuation<*> {
        return ScrollToIndexCoroutine(state, index, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>?) as ScrollToIndexCoroutine).invokeSuspend(Unit)
    }

    /**
     * 0 before the scroll starts and 1 after it is launched; a resume in any other state is an
     * error.
     */
    var label = 0

    override fun invokeSuspend(obj: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(obj)
            return Unit
        }

        ResultUtils.throwOnFailure(obj)
        val semanticState = state.scrollState
        // Set before the call, so a resume after suspension takes the label-1 path and finishes.
        label = 1
        val listState = semanticState.listState
        if (listState.scroll(ScrollPriority.Default, ScrollToItemBlock(listState, index, 0, null), this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }

        return Unit
    }
}
