/*
 * Bridges a callback-style HttpCall into a reactive emitter. When a subscriber arrives,
 * subscribe() first registers a CancelHandler on the emitter and then enqueues a
 * JsonResponseCallback that receives the response, the emitter and the shared Gson. The three
 * fields are fixed at construction and read on each subscription, so several subscriptions to one
 * instance all share the same HttpCall. The selector is passed unchanged to both helpers for
 * values 0 to 22, and as 23 for any other value.
 */
package app.callbacks2;

import com.google.gson.Gson;

import emitters.ResponseCallback;

import io.reactivex.rxjava3.core.b0_2;
import io.reactivex.rxjava3.core.z_2;

import support.HttpCall;

/**
 * Subscribes to an {@link HttpCall}: registers a {@link CancelHandler} on the
 * emitter and enqueues a {@link JsonResponseCallback} on the call.
 */
public final class DeferredSubscriber implements b0_2 {

    /**
     * The call to run. Each subscription registers a cancel hook for it and enqueues a callback on
     * it.
     */
    public final HttpCall job;

    /**
     * Handed to every JsonResponseCallback created here. This class does not use it itself.
     */
    public final Gson gson;

    /**
     * Chooses which branch of subscribe() runs and so which index the CancelHandler and
     * JsonResponseCallback receive. Values other than 0 to 22 become 23.
     */
    public final int selector;

    /**
     * Only stores the arguments. Nothing is checked or started until subscribe() is called.
     */
    public DeferredSubscriber(HttpCall job, Gson gson, int selector) {
        this.selector = selector;
        this.job = job;
        this.gson = gson;
    }

    /**
     * Called once per subscription with that subscription's emitter. The emitter must be a
     * ResponseCallback, because every branch casts it, and a different type throws
     * ClassCastException before anything is registered or enqueued. Each call creates new handler
     * and callback objects, and only the three fields are reused.
     */
    @Override
    public final void subscribe(z_2 emitter) {
        int selector = this.selector;
        HttpCall job = this.job;
        Gson gson = this.gson;
        // Each case runs the same steps and differs only in the index literal. For example, a
        // selector of 7 builds CancelHandler(job, 7) and JsonResponseCallback(callback, gson, 7).
        switch (selector) {
            case 0:
                {
                    // The hook is created and registered before enqueue, so the emitter already
                    // holds a way to cancel the HttpCall by the time the request is queued.
                    CancelHandler handler = new CancelHandler(job, 0);
                    // Unchecked cast. The same ResponseCallback object also becomes the target of
                    // the JsonResponseCallback.
                    ResponseCallback callback = (ResponseCallback) emitter;
                    // Registration comes before enqueue. Swapping the two lines would leave a
                    // window in which the call is queued with no cancel hook attached to the
                    // emitter.
                    callback.setCancellable(handler);
                    // The response is handled by JsonResponseCallback, which gets the same
                    // emitter, the Gson instance and this case's index.
                    job.enqueue(new JsonResponseCallback(callback, gson, 0));
                    // Without this break, control would fall into case 1, register a second
                    // handler and enqueue the call a second time.
                    break;
                }
            // Same steps as case 0 with index 1. Cases 2 to 22 below follow the same pattern, each
            // passing its own case number to both objects.
            case 1:
                {
                    CancelHandler handler = new CancelHandler(job, 1);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 1));
                    break;
                }
            case 2:
                {
                    CancelHandler handler = new CancelHandler(job, 2);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 2));
                    break;
                }
            case 3:
                {
                    CancelHandler handler = new CancelHandler(job, 3);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 3));
                    break;
                }
            case 4:
                {
                    CancelHandler handler = new CancelHandler(job, 4);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 4));
                    break;
                }
            case 5:
                {
                    CancelHandler handler = new CancelHandler(job, 5);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 5));
                    break;
                }
            case 6:
                {
                    CancelHandler handler = new CancelHandler(job, 6);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 6));
                    break;
                }
            case 7:
                {
                    CancelHandler handler = new CancelHandler(job, 7);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 7));
                    break;
                }
            case 8:
                {
                    CancelHandler handler = new CancelHandler(job, 8);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 8));
                    break;
                }
            case 9:
                {
                    CancelHandler handler = new CancelHandler(job, 9);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 9));
                    break;
                }
            case 10:
                {
                    CancelHandler handler = new CancelHandler(job, 10);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 10));
                    break;
                }
            case 11:
                {
                    CancelHandler handler = new CancelHandler(job, 11);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 11));
                    break;
                }
            case 12:
                {
                    CancelHandler handler = new CancelHandler(job, 12);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 12));
                    break;
                }
            case 13:
                {
                    CancelHandler handler = new CancelHandler(job, 13);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 13));
                    break;
                }
            case 14:
                {
                    CancelHandler handler = new CancelHandler(job, 14);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 14));
                    break;
                }
            case 15:
                {
                    CancelHandler handler = new CancelHandler(job, 15);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 15));
                    break;
                }
            case 16:
                {
                    CancelHandler handler = new CancelHandler(job, 16);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 16));
                    break;
                }
            case 17:
                {
                    CancelHandler handler = new CancelHandler(job, 17);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 17));
                    break;
                }
            case 18:
                {
                    CancelHandler handler = new CancelHandler(job, 18);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 18));
                    break;
                }
            case 19:
                {
                    CancelHandler handler = new CancelHandler(job, 19);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 19));
                    break;
                }
            case 20:
                {
                    CancelHandler handler = new CancelHandler(job, 20);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 20));
                    break;
                }
            case 21:
                {
                    CancelHandler handler = new CancelHandler(job, 21);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 21));
                    break;
                }
            case 22:
                {
                    CancelHandler handler = new CancelHandler(job, 22);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    job.enqueue(new JsonResponseCallback(callback, gson, 22));
                    break;
                }
            // Reached for any selector outside 0 to 22, including negative values. Selector 40 and
            // selector -1 both produce index 23 for the handler and the callback.
            default:
                {
                    // Uses the literal 23 rather than the incoming selector, so the original
                    // out-of-range value is not passed on.
                    CancelHandler handler = new CancelHandler(job, 23);
                    ResponseCallback callback = (ResponseCallback) emitter;
                    callback.setCancellable(handler);
                    // No break is needed because default is the last branch.
                    job.enqueue(new JsonResponseCallback(callback, gson, 23));
                }
        }
    }
}
