/*
 * Coroutine lambda with two parameters that clears the view binding of the ViewBindingProperty it
 * holds when it receives a null value. create builds a copy bound to the new continuation and
 * stores the value in it. invoke casts the value, builds that copy and runs its body at once, with
 * Unit as the resumed result.
 */
package app.core;

import account.AccountSettingsIntents;
import binding.ViewBindingProperty;
import coroutines.Continuation;
import functions.Function2;
import lang.Unit;
import suspending.SuspendLambda;

public final class ClearSelectionContinuation extends SuspendLambda implements Function2 {
    public Object value;
    public final ViewBindingProperty holder;

    public ClearSelectionContinuation(Continuation continuation, ViewBindingProperty holder) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClearSelectionContinuation lambda = new ClearSelectionContinuation(continuation, holder);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ClearSelectionContinuation lambda = (ClearSelectionContinuation) create((androidx.lifecycle.c0_2) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before the body runs.
        AccountSettingsIntents.throwOnFailure(result);
        // Only a null value clears the binding; any other value leaves it unchanged.
        if (value == null) {
            holder.viewBinding = null;
        }
        return Unit.INSTANCE;
    }
}
