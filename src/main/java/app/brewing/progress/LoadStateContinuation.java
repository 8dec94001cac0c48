/*
 * Holds the saved locals and label of BrewingActionHandler.handleAction while it is suspended, and
 * resumes that call when the awaited work finishes.
 */
package app.brewing.progress;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending handleAction call of BrewingActionHandler.
public final class LoadStateContinuation extends ContinuationImpl {
    public BrewingActionHandler L$0;
    public String L$1;
    public Object result;
    public int label;
    public final BrewingActionHandler this$0;

    public LoadStateContinuation(BrewingActionHandler actionHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = actionHandler;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit set on label marks this as a resume, and handleAction is re-entered with
        // null as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleAction(null, this);
    }
}
