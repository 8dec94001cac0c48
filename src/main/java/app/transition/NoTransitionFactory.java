package app.transition;

import result.LoadResult;

import aa.ImageViewAnimationObserver;

public final class NoTransitionFactory implements TransitionFactory
{
    @Override
    public Transition2 createTransition(final ImageViewAnimationObserver animationImageView, final LoadResult loadResult) {
        return new NoTransition(animationImageView, loadResult);
    }
    
    @Override
    public boolean equals(final Object o) {
        // All instances are equal and share the class hash, so any instance matches NONE.
        return o instanceof NoTransitionFactory;
    }
    
    @Override
    public int hashCode() {
        return NoTransitionFactory.class.hashCode();
    }
}
