/*
 * Keeps the label and last result of ForwardingCollector.emit while it is suspended, and re-enters
 * emit when resumed.
 */
package app.drinks.mapping;

import app.flow2.ForwardingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending emit call of ForwardingCollector.
public final class EmitSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForwardingCollector this$0;

    public EmitSuspendContinuation(ForwardingCollector forwardingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = forwardingCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit on label marks the call as a resume, and emit is re-entered with
        // null as the value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
