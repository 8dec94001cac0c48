/*
 * Holds the saved locals and step number of CapsuleRecommendationViewHolder.process so that the
 * call can be entered again with this object once a pending step hands back its outcome.
 */
package app.drink.mapper;

import app.coroutine.Continuation2;

public final class CapsuleRecommendationContinuation extends Continuation2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public int label;
    public final CapsuleRecommendationViewHolder outer;
    public Object result;

    public CapsuleRecommendationContinuation(CapsuleRecommendationViewHolder capsuleRecommendationViewHolder, Continuation2 completion) {
        super(completion);
        this.outer = capsuleRecommendationViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Only the sign bit is set, so the step number kept in the lower bits of label survives
        // next to the flag.
        this.label |= Integer.MIN_VALUE;
        // process gets null in place of its first argument, so on re-entry it has to draw its
        // state from this object's fields.
        return this.outer.process(null, this);
    }
}
