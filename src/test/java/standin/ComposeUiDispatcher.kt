package standin

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Robolectric resets the main looper's queue and the Choreographer between tests, but Compose's
 * AndroidUiDispatcher.Main is one per JVM: it keeps an earlier test's Choreographer and its "callback already
 * posted" flags, whose callbacks were dropped, so a later test's compositions never run. Tests that draw
 * Compose call this first: the dispatcher gets this test's Choreographer and posts its pending work again.
 */
fun resetComposeUiDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun set(name: String, value: Any) =
        AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.set(dispatcher, value)
    set("choreographer", Choreographer.getInstance())
    set("scheduledTrampolineDispatch", false)
    set("scheduledFrameDispatch", false)
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
}
