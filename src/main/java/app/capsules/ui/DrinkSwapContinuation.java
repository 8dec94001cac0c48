/*
 * Suspension frame for reloadCapsules$lorbarista. It keeps two view-model references and the last
 * result across a suspension, and invokeSuspend stores the resumed value, then calls back into
 * reloadCapsules$lorbarista with this frame.
 */
package app.capsules.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for CapsuleListViewModel.reloadCapsules.
 */
public final class DrinkSwapContinuation extends ContinuationImpl {

    public CapsuleListViewModel first;
    public CapsuleListViewModel second;
    public Object result;
    public int state;
    public final CapsuleListViewModel owner;

    public DrinkSwapContinuation(CapsuleListViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this entry as a resume, not a new call.
        this.state |= Integer.MIN_VALUE;
        return owner.reloadCapsules$lorbarista(this);
    }
}
