/*
 * Carries resume state for CyleLioViewModel.awaitMachineThenRun. The flow and owner fields are
 * slots for values kept across a suspension, and owner2 is the fixed view model used to re-enter.
 */
package app.cylelio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

/**
 * Continuation for awaitMachineThenRun.
 */
public final class ContinuationY extends ContinuationImpl {
    public Function0 flow;
    public CyleLioViewModel owner;
    public int label;
    public Object result;
    public final CyleLioViewModel owner2;

    public ContinuationY(
        CyleLioViewModel owner,
        ContinuationImpl completion
    ) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Before re-entry the resumed value goes into result and the top bit of label is set, then
        // awaitMachineThenRun is called again with this object.
        this.label |= 0x80000000;
        return CyleLioViewModel.awaitMachineThenRun(this.owner2, null, this);
    }
}
