/*
 * Transition factory that cross-fades successful loads over a fixed duration. Results that are not
 * a success, and images served from the memory cache, fall back to NoTransition. Equality and hash
 * depend only on the duration and the cross-fade flag, which this class always sets to false.
 */
package app.transition;

import coil.transition.Transition;

import coil.request.ImageResult;
import coil.request.SuccessResult;

import coil.decode.DataSource;

import aa.ImageViewAnimationObserver;

public final class CrossFadeFactory implements TransitionFactory
{
    public final int durationMillis;
    public final boolean crossFadeEnabled;
    
    public CrossFadeFactory(final int durationMillis) {
        this.durationMillis = durationMillis;
        // Passed on as the last CrossFadeTransition argument.
        this.crossFadeEnabled = false;
        if (durationMillis > 0) {
            return;
        }
        // A zero or negative duration throws after the fields are set, so no such instance is
        // returned.
        throw new IllegalArgumentException("durationMillis must be > 0.");
    }
    
    @Override
    public Transition createTransition(final ImageViewAnimationObserver animationImageView, final ImageResult loadResult) {
        Object o = loadResult;
        if (!(loadResult instanceof SuccessResult)) {
            // Results other than a success, errors among them, get no animation.
            o = new NoTransition(animationImageView, loadResult);
        }
        else {
            // Results served from the memory cache are shown without animation
            if (((SuccessResult)loadResult).getDataSource() == DataSource.MEMORY_CACHE) {
                return new NoTransition(animationImageView, loadResult);
            }
            o = new CrossFadeTransition(animationImageView, loadResult, this.durationMillis, this.crossFadeEnabled);
        }
        return (Transition)o;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CrossFadeFactory)) {
            return false;
        }
        final CrossFadeFactory crossFadeFactory = (CrossFadeFactory)o;
        return this.durationMillis == crossFadeFactory.durationMillis && this.crossFadeEnabled == crossFadeFactory.crossFadeEnabled;
    }
    
    @Override
    public int hashCode() {
        final int durationMillis = this.durationMillis;
        // Example: duration 300 with false gives 300 * 31 + Boolean.hashCode(false) = 9300 + 1237
        // = 10537.
        return Boolean.hashCode(this.crossFadeEnabled) + durationMillis * 31;
    }
}
