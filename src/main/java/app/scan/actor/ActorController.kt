/*
 * Runs an Actor behind the start, stop, submit and pause hooks of ActionTask, building each Actor
 * from the stored scope and block with itself as owner. Requests that reach submit go into the
 * current actor's channel. The attached flag is set only by pause and cleared by stop and start,
 * and ActorStopBlock reads it together with active.
 */
package app.scan.actor

import action.ActionRequest
import action.ActionTask
import kotlinx.coroutines.CoroutineScope

class ActorController(enabled: Boolean) : ActionTask(enabled) {
    var scope: CoroutineScope? = null
    var block: Function2<Any?, Any?, Any?>? = null
    var actor: Actor? = null
    var attached = false

    override fun stop() {
        val actor = this.actor;
        if (actor != null) {
            actor.stop();
        }
        val actor2 = this.actor;
        if (actor2 != null) {
            actor2.running = false
        }
        this.attached = false;
    }

    override fun start() {
        val current = this.actor;
        // An actor whose running flag is already false is stopped and dropped, so the null check
        // below builds a new one.
        if (current != null && current.running == false) {
            current.stop();
            this.actor = null;
        }
        if (this.actor == null) {
            val actor2 = Actor(this.scope, false, this.block, this);
            this.actor = actor2;
        }
        val actor3 = this.actor;
        if (actor3 != null) {
            actor3.channel.close();
        }
        val actor4 = this.actor;
        if (actor4 != null) {
            actor4.running = false
        }
        this.attached = false;
    }

    override fun submit(request: ActionRequest) {
        super.submit(request);
        val actor = this.actor;
        // trySend does not suspend and its result is ignored, so with no actor only the base class
        // sees the request.
        if (actor != null) {
            actor.channel.trySend(request);
        }
    }

    override fun pause(request: ActionRequest) {
        super.pause(request);
        val actor = this.actor;
        if (actor != null) {
            actor.stop();
        }
        // The replacement is built only while active, so an inactive task keeps the actor that was
        // just stopped.
        if (this.active) {
            val actor3 = Actor(this.scope, true, this.block, this);
            this.actor = actor3;
        }
        this.attached = true;
    }
}
