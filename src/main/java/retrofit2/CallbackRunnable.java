/*
 * Runnable that hands a finished call's outcome to a Callback on whichever executor runs it. The
 * mode chooses the path: 0 passes payload as a Response to deliverResponse, and any other value
 * passes it as a Throwable to deliverFailure.
 */
package retrofit2;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 wrapper;
    public final Callback callback;
    public final Object payload;

    public CallbackRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 wrapper, Callback callback, Object payload, int mode) {
        this.mode = mode;
        this.wrapper = wrapper;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // A payload whose type does not match the mode throws ClassCastException at this
                // cast.
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.deliverResponse(this.wrapper, this.callback, (Response) payload);
                return;
            }
            default: {
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.deliverFailure(this.wrapper, this.callback, (Throwable) payload);
            }
        }
    }
}
