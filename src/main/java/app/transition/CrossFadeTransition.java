package app.transition;

import android.graphics.drawable.Drawable;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException2;

import drawable.DrawableCrossFade;

import result.ErrorResult;
import result.LoadResult;
import result.SuccessResult;

import app.layout.Scale;

import aa.ImageViewAnimationObserver;

public final class CrossFadeTransition implements Transition2
{
    public final LoadResult dataSource;
    public final int durationMillis;
    public final boolean isCrossFadeEnabled;
    public final ImageViewAnimationObserver target;
    
    public CrossFadeTransition(final ImageViewAnimationObserver target, final LoadResult dataSource, final int durationMillis, final boolean isCrossFadeEnabled) {
        this.target = target;
        this.dataSource = dataSource;
        this.durationMillis = durationMillis;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
        // A zero or negative duration throws at construction.
        if (durationMillis > 0) {
            return;
        }
        throw new IllegalArgumentException("durationMillis must be > 0.");
    }
    
    @Override
    public void run() {
        final ImageViewAnimationObserver target = this.target;
        // The drawable currently in the view is the fade's starting drawable, and the result's
        // drawable is the end.
        final Drawable drawable = target.imageView.getDrawable();
        final LoadResult dataSource = this.dataSource;
        final Drawable drawable2 = dataSource.getDrawable();
        final Scale scale = dataSource.getRequest().scale;
        final boolean isSuccess = dataSource instanceof SuccessResult;
        boolean placeholderCached = true;
        // The fifth argument is true unless the result is a SuccessResult with isPlaceholderCached
        // set.
        if (!isSuccess || !((SuccessResult)dataSource).isPlaceholderCached) {
            placeholderCached = false;
        }
        final DrawableCrossFade drawableCrossFade = new DrawableCrossFade(drawable, drawable2, scale, this.durationMillis, placeholderCached ^ true, this.isCrossFadeEnabled);
        if (isSuccess) {
            target.setDrawable(drawableCrossFade);
        }
        else if (dataSource instanceof ErrorResult) {
            target.setDrawable(drawableCrossFade);
        }
        else {
            // Only success and error results are handled. Any other LoadResult throws after the
            // cross-fade has been built.
            throw new InvalidProtocolBufferException2(13, false);
        }
    }
}
