package app.transition;

import result.LoadResult;

import aa.ImageViewAnimationObserver;

public interface TransitionFactory
{
    /**
     * A shared factory for showing results without animation. It is implicitly static and final.
     */
    NoTransitionFactory NONE = new NoTransitionFactory();

    Transition2 createTransition(final ImageViewAnimationObserver animationImageView, final LoadResult loadResult);
}
