/*
 * Holds the resume state for CyleLioViewModel.hasFullCapsuleSet: on resumption it stores the value
 * in result, sets the top bit of label and re-enters that function with itself as the
 * continuation.
 */
package app.cylelio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for hasFullCapsuleSet.
 */
public final class ContinuationQ extends ContinuationImpl {
    public final CyleLioViewModel owner;
    public int label;
    public Object result;

    public ContinuationQ(
        CyleLioViewModel owner,
        ContinuationImpl completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= 0x80000000;
        return CyleLioViewModel.hasFullCapsuleSet(this.owner, this);
    }
}
