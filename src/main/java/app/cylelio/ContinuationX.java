/*
 * Carries resume state for CyleLioViewModel.ensureConnected. The flow and owner fields are slots
 * for values kept across a suspension, while owner2 is the fixed view model used to re-enter.
 */
package app.cylelio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Continuation for ensureConnected.
 */
public final class ContinuationX extends ContinuationImpl {
    public Function1 flow;
    public CyleLioViewModel owner;
    public int label;
    public Object result;
    public final CyleLioViewModel owner2;

    public ContinuationX(
        CyleLioViewModel owner,
        ContinuationImpl completion
    ) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The value the suspension resumed with stays in result, and the top bit of label is set
        // before the function is called again with this object.
        this.label |= 0x80000000;
        return CyleLioViewModel.ensureConnected(this.owner2, null, this);
    }
}
