/*
 * Sets the load result's drawable on the target at once, with no animation, for success and error
 * results alike.
 */
package app.transition;

import coil.transition.Transition;

import kotlin.NoWhenBranchMatchedException;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

import aa.ImageViewAnimationObserver;

public final class NoTransition implements Transition
{
    public final ImageResult dataSource;
    public final ImageViewAnimationObserver target;
    
    public NoTransition(final ImageViewAnimationObserver target, final ImageResult dataSource) {
        this.target = target;
        this.dataSource = dataSource;
    }
    
    @Override
    public void transition() {
        final ImageResult dataSource = this.dataSource;
        // The result's type decides which getDrawable is called, because each result class
        // supplies its own drawable.
        final boolean isSuccess = dataSource instanceof SuccessResult;
        final ImageViewAnimationObserver target = this.target;
        if (isSuccess) {
            // The success drawable replaces whatever the view showed before, with no fade.
            target.setDrawable(((SuccessResult)dataSource).getDrawable());
        }
        else if (dataSource instanceof ErrorResult) {
            target.setDrawable(((ErrorResult)dataSource).getDrawable());
        }
        else {
            // Any ImageResult other than a success or an error throws.
            throw new NoWhenBranchMatchedException();
        }
    }
}
