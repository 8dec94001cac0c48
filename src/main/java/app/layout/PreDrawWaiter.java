/*
 * Waits through pre-draw callbacks until a view's size can be measured, then resumes a cancellable
 * coroutine with it. On each pre-draw it asks the resolver for a size. While the resolver returns
 * null, the listener stays registered. On the first non-null size, the listener removes itself and
 * resumes the continuation.
 */
package app.layout;

import android.view.ViewTreeObserver;

import kotlinx.coroutines.CancellableContinuation;

public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {
    public final CancellableContinuation continuation;
    public final ViewSizeResolver view;
    public final ViewTreeObserver observer;
    public boolean resumed;

    public PreDrawWaiter(ViewSizeResolver viewSizeResolver, ViewTreeObserver viewTreeObserver, CancellableContinuation continuation) {
        this.view = viewSizeResolver;
        this.observer = viewTreeObserver;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        Size2 computeSize = view.computeSize();
        if (computeSize != null) {
            ViewTreeObserver observer = this.observer;
            // A dead observer can no longer remove listeners, so the view's current observer is
            // used instead.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            } else {
                view.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // The flag makes sure the continuation is resumed at most once.
            if (!resumed) {
                resumed = true;
                this.continuation.resumeWith(computeSize);
            }
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
