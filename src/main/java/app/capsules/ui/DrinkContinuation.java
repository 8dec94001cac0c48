/*
 * Suspension frame for loadRecommendations. target and result keep values across a suspension, and
 * invokeSuspend records the resumed value, then re-enters loadRecommendations with this same
 * frame.
 */
package app.capsules.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for CapsuleListViewModel.loadRecommendations.
 */
public final class DrinkContinuation extends ContinuationImpl {

    public CapsuleListViewModel target;
    public Object result;
    public int state;
    public final CapsuleListViewModel owner;

    public DrinkContinuation(CapsuleListViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit of state marks this entry as a resumption rather than a fresh call.
        this.state |= Integer.MIN_VALUE;
        return owner.loadRecommendations(this);
    }
}
