/*
 * Coroutine exception handler tied to an ImageLoader and registered under the
 * CoroutineExceptionHandler key it is given.
 */
package app.imageloader;

import dq.j_2;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlerElement extends dq.a_2 implements CoroutineExceptionHandler {
    public final ImageLoader this$0;

    public ExceptionHandlerElement(CoroutineExceptionHandler.Key key, ImageLoader imageLoader) {
        super(key);
        this.this$0 = imageLoader;
    }

    // uncaught exceptions are swallowed
    @Override
    public final void handleException(j_2 context, Throwable th) {
        // Only touches the loader reference; the context is not used.
        this.this$0.getClass();
    }
}
