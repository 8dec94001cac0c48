/*
 * Replaces the target's current drawable with a CrossfadeDrawable that fades from it to the
 * result's drawable over durationMillis, using the request's scale. Success and error results are
 * handled alike. The kind of result changes only the fifth CrossfadeDrawable argument, which
 * depends on whether a success reports a cached placeholder.
 */
package app.transition;

import coil.transition.Transition;

import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

import coil.drawable.CrossfadeDrawable;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

import coil.size.Scale;

import aa.ImageViewAnimationObserver;

public final class CrossFadeTransition implements Transition
{
    /**
     * The load result: the source of the end drawable, the scale and the cached-placeholder flag.
     */
    public final ImageResult dataSource;
    public final int durationMillis;
    public final boolean isCrossFadeEnabled;
    public final ImageViewAnimationObserver target;
    
    public CrossFadeTransition(final ImageViewAnimationObserver target, final ImageResult dataSource, final int durationMillis, final boolean isCrossFadeEnabled) {
        this.target = target;
        this.dataSource = dataSource;
        this.durationMillis = durationMillis;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
        if (durationMillis > 0) {
            return;
        }
        // A non-positive duration, such as 0, is rejected.
        throw new IllegalArgumentException("durationMillis must be > 0.");
    }
    
    @Override
    public void transition() {
        final ImageViewAnimationObserver target = this.target;
        // The start drawable is whatever the image view shows now, which is null if it shows
        // nothing.
        final Drawable drawable = target.getImageView().getDrawable();
        final ImageResult dataSource = this.dataSource;
        final Drawable drawable2 = dataSource.getDrawable();
        final Scale scale = dataSource.getRequest().getScale();
        final boolean isSuccess = dataSource instanceof SuccessResult;
        boolean placeholderCached = true;
        // Only a success with a cached placeholder keeps this true; an error always gives false.
        if (!isSuccess || !((SuccessResult)dataSource).isPlaceholderCached()) {
            placeholderCached = false;
        }
        // placeholderCached ^ true is its negation, so the fifth argument is true unless a success
        // had a cached placeholder.
        final CrossfadeDrawable drawableCrossFade = new CrossfadeDrawable(drawable, drawable2, scale, this.durationMillis, placeholderCached ^ true, this.isCrossFadeEnabled);
        if (isSuccess) {
            target.setDrawable(drawableCrossFade);
        }
        else if (dataSource instanceof ErrorResult) {
            target.setDrawable(drawableCrossFade);
        }
        else {
            // Only success and error results are handled. Any other ImageResult throws after the
            // cross-fade has been built.
            throw new NoWhenBranchMatchedException();
        }
    }
}
