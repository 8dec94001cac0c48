/*
 * Resume state for ViewBindingProperty.loadState. When invoked, it saves the incoming result and
 * ORs the sign bit into label so that loadState treats the call as a resumption. It then calls
 * loadState again, passing itself.
 */
package continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.salesforce.RemoteConfigHolder;
import binding.ViewBindingProperty;

public final class StateContinuation extends ContinuationImpl {
    public RemoteConfigHolder stateHolder;

    public int label;

    public Object result;

    public final ViewBindingProperty owner;

    public StateContinuation(ViewBindingProperty owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.loadState(this);
    }
}
