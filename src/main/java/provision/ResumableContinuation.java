/*
 * Continuation frame for a suspending call in ProvisionFlow: on resume it stores the result and
 * re-enters invoke with itself as the argument.
 */
package provision;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationImpl {
    public final ProvisionFlow invokeBlock;
    public int label;
    public Object result;

    public ResumableContinuation(ProvisionFlow provisionFlow, Continuation continuation) {
        super(continuation);
        invokeBlock = provisionFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label on every resume and keeps the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return invokeBlock.invoke(this);
    }
}
