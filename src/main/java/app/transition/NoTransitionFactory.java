/*
 * Factory that creates a new NoTransition for every target and result it is given.
 */
package app.transition;

import coil.transition.Transition;

import coil.request.ImageResult;

import aa.ImageViewAnimationObserver;

public final class NoTransitionFactory implements TransitionFactory
{
    @Override
    public Transition createTransition(final ImageViewAnimationObserver animationImageView, final ImageResult loadResult) {
        return new NoTransition(animationImageView, loadResult);
    }
    
    @Override
    public boolean equals(final Object o) {
        // Any two instances are equal, and the hash comes from the class, so equal factories hash
        // alike.
        return o instanceof NoTransitionFactory;
    }
    
    @Override
    public int hashCode() {
        return NoTransitionFactory.class.hashCode();
    }
}
