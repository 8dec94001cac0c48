/*
 * Keeps the suspended state of ChannelFlowWrapper.collectSafely: the flow, the resumed result and
 * the label.
 */
package app.core;

import coroutines.Continuation;
import suspending.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public ChannelFlowWrapper flow;
    public Object result;
    public int label;
    public final ChannelFlowWrapper outer;

    public CollectContinuation(ChannelFlowWrapper outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // On each resume, sets the top bit of label and then re-enters collectSafely with a null
        // first argument.
        label |= 0x80000000;
        return outer.collectSafely(null, this);
    }
}
