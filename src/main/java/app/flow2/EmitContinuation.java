/*
 * Continuation frame for ForwardingCollector.emit: on resumption it stores the incoming result and
 * calls emit again, passing itself as the continuation.
 */
package app.flow2;

import app.continuation.Continuation2;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends Continuation2
{
    public int label;
    public Object result;
    public final ForwardingCollector collector;
    
    public EmitContinuation(final ForwardingCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, before emit is entered again with
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
