package coroutines

import kotlin.coroutines.CoroutineContext

/**
 * resumeWith takes Any? rather than a typed result, so the value is not checked against T.
 */
public interface Continuation2<in T> {
    public val context: CoroutineContext

    /**
     * Resumes the execution of the corresponding coroutine with the result of the last suspension point.
     */
    public fun resumeWith(result: Any?)
}
