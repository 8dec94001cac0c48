/*
 * A debounced click listener that, when its debounced click fires, passes the question item of its
 * QuizQuestionItem to the view holder's callback, cast to ActionHandler. It reads and writes the
 * click time through the shared static timestamp.
 */
package app.quiz;

import app.device2.ActionHandler;
import app.recommendation.items.CapsuleRecommendationViewHolder;

import timing.model.DebouncedClickListener;

public final class TickScheduler extends DebouncedClickListener {

    // Shared by all instances, so the debounce applies across them.
    public static long lastTimestamp;
    public final CapsuleRecommendationViewHolder controller;
    public final QuizQuestionItem callbacks;

    public TickScheduler(CapsuleRecommendationViewHolder controller, QuizQuestionItem callbacks) {
        this.controller = controller;
        this.callbacks = callbacks;
    }

    /**
     * Throws ClassCastException if the holder's callback is not an ActionHandler.
     */
    @Override
    public final void onDebouncedClick() {
        ((ActionHandler) this.controller.callback).invoke(this.callbacks.getQuestionItem());
    }

    @Override
    public final long getLastClickTime() {
        return lastTimestamp;
    }

    @Override
    public final void setLastClickTime(long timestamp) {
        lastTimestamp = timestamp;
    }
}
