/*
 * Builds a Transition from a target and a load result; NONE is a shared factory that never
 * animates.
 */
package app.transition;

import coil.transition.Transition;

import coil.request.ImageResult;

import aa.ImageViewAnimationObserver;

public interface TransitionFactory
{
    NoTransitionFactory NONE = new NoTransitionFactory();

    Transition createTransition(final ImageViewAnimationObserver animationImageView, final ImageResult loadResult);
}
