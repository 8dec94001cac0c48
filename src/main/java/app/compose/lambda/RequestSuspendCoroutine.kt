/*
 * Suspend lambda that ignores its CoroutineScope and passes the captured interaction to
 * interactionSource.a once per run.
 */
package app.compose.lambda

import kotlinx.coroutines.CoroutineScope

class RequestSuspendCoroutine(
    private val interactionSource: d1.i,
    private val interaction: d1.f_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        interactionSource.a(interaction)
    }
}
