/*
 * Holds the saved state of a suspended FlowSource.collectAll call. The L$ fields keep its locals,
 * label marks where it stopped, and invokeSuspend stores the resumed value in result before
 * re-entering collectAll with this same object.
 */
package app.flow7;

import flow6.FlowSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class FlowCollectContinuation extends ContinuationImpl {
    public FlowSource L$0;
    /**
     * L$1 to L$3 keep two collections and an iterator across a suspension, next to the receiver in
     * L$0.
     */
    public Collection L$1;
    public Iterator L$2;
    public Collection L$3;
    public Object result;
    public int label;
    public final FlowSource this$0;

    public FlowCollectContinuation(FlowSource flowSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspending method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectAll(null, this);
    }
}
