package app.transition;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException2;

import result.ErrorResult;
import result.LoadResult;
import result.SuccessResult;

import aa.ImageViewAnimationObserver;

public final class NoTransition implements Transition2
{
    public final LoadResult dataSource;
    public final ImageViewAnimationObserver target;
    
    public NoTransition(final ImageViewAnimationObserver target, final LoadResult dataSource) {
        this.target = target;
        this.dataSource = dataSource;
    }
    
    /**
     * Sets the result's drawable at once, with no animation.
     */
    @Override
    public void run() {
        final LoadResult dataSource = this.dataSource;
        final boolean isSuccess = dataSource instanceof SuccessResult;
        final ImageViewAnimationObserver target = this.target;
        if (isSuccess) {
            target.setDrawable(((SuccessResult)dataSource).drawable);
        }
        else if (dataSource instanceof ErrorResult) {
            target.setDrawable(((ErrorResult)dataSource).drawable);
        }
        else {
            // Any LoadResult other than a success or an error throws.
            throw new InvalidProtocolBufferException2(13, false);
        }
    }
}
