/*
 * Resume state for ViewBindingProperty.loadAction. invokeSuspend records the result and sets the
 * sign bit of label, which tells loadAction it is resuming rather than starting. It then re-enters
 * loadAction with this continuation.
 */
package continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import binding.ViewBindingProperty;
import results.ResultHolder;

public final class ActionContinuation extends ContinuationImpl {
    public ResultHolder holder;

    public int label;

    public Object result;

    public final ViewBindingProperty owner;

    public ActionContinuation(ViewBindingProperty owner, ContinuationImpl completion)
    {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.label |= 0x80000000;
        return owner.loadAction(this);
    }
}
