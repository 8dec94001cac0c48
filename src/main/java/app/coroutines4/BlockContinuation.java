/*
 * Holds the suspended state of a SuspendBlock call: the step label, the resume result and three
 * saved locals. Resuming re-enters SuspendBlock.invoke with this same object.
 */
package app.coroutines4;

import java.util.Collection;
import java.util.Iterator;

public final class BlockContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SuspendBlock L$0;
    public Collection L$1;
    public Iterator L$2;
    public int label;
    public Object result;
    public final SuspendBlock this$0;

    public BlockContinuation(SuspendBlock suspendBlock, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = suspendBlock;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then hands this continuation back
        // to invoke.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(this);
    }
}
