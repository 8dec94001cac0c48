/*
 * A suspend block that stops the owner's actor, when built with enabled false and the owner is
 * active and not attached, then copies enabled into active and calls onDone.
 */
package app.scan.actor

import kotlinx.coroutines.CoroutineScope

class ActorStopBlock(val owner: ActorController, val enabled: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sDClient = this.owner
        val pause = this.enabled
        if (!pause) {
            if (!sDClient.attached) {
                if (sDClient.active) {
                    sDClient.actor?.stop()
                }
            }
        }
        sDClient.active = pause
        sDClient.onDone?.invoke()
    }
}
