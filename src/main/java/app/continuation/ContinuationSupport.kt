package app.continuation

import kotlin.coroutines.Continuation

object ContinuationSupport {
    @JvmField
    var lastFrame: AppComponent? = null

    /**
     * One frame with all three arguments null, shared by every caller.
     */
    @JvmField
    val EMPTY_FRAME = AppComponent(null, null, null)

    // Does nothing beyond requiring a non-null frame.
    @JvmStatic
    fun requireFrame(frame: Continuation<*>) {

    }
}
