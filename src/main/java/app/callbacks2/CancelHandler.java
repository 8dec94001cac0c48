/*
 * Cancellable that forwards a cancellation to the HttpCall it was built with. DeferredSubscriber
 * creates one per subscription and registers it on the emitter before the call is enqueued, so
 * cancelling the emitter reaches the call.
 */
package app.callbacks2;

import rxfunctions.Cancellable;

import support.HttpCall;

/** Cancellation hook that cancels an {@link HttpCall} when the emitter is cancelled. */
public final class CancelHandler implements Cancellable {

    /**
     * Selector passed in by DeferredSubscriber. Any int is accepted, and values outside 0 to 22 go
     * to the default branch.
     */
    public final int caseIndex;

    /**
     * The call that cancel() stops. It is final and never replaced after construction.
     */
    public final HttpCall job;

    public CancelHandler(HttpCall call, int selector) {
        this.caseIndex = selector;
        this.job = call;
    }

    @Override
    public final void cancel() {
        // Every branch, including default, makes the same single job.cancel() call, so the result
        // does not depend on caseIndex. Branches 0 to 15 end with break and the rest with return,
        // and both leave the method.
        switch (caseIndex) {
            case 0:
                job.cancel();
                break;
            case 1:
                job.cancel();
                break;
            case 2:
                job.cancel();
                break;
            case 3:
                job.cancel();
                break;
            case 4:
                job.cancel();
                break;
            case 5:
                job.cancel();
                break;
            case 6:
                job.cancel();
                break;
            case 7:
                job.cancel();
                break;
            case 8:
                job.cancel();
                break;
            case 9:
                job.cancel();
                break;
            case 10:
                job.cancel();
                break;
            case 11:
                job.cancel();
                break;
            case 12:
                job.cancel();
                break;
            case 13:
                job.cancel();
                break;
            case 14:
                job.cancel();
                break;
            case 15:
                job.cancel();
                break;
            case 16:
                job.cancel();
                return;
            case 17:
                job.cancel();
                return;
            case 18:
                job.cancel();
                return;
            case 19:
                job.cancel();
                return;
            case 20:
                job.cancel();
                return;
            case 21:
                job.cancel();
                return;
            case 22:
                job.cancel();
                return;
            default:
                job.cancel();
                return;
        }
    }
}
