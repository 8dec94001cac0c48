/*
 * Coroutine lambda with two parameters that takes a Boolean and asks the HostView it holds to
 * refresh when that value is true. create builds a copy bound to the new continuation and unboxes
 * the value into visible. invoke runs that copy's body at once, with Unit as the resumed result.
 */
package app.core;

import account.AccountSettingsIntents;
import coroutines.Continuation;
import functions.Function2;
import lang.Unit;
import suspending.SuspendLambda;

public final class VisibilityContinuation extends SuspendLambda implements Function2 {
    public boolean visible;
    /**
     * Declared as Object, but it is a HostView: the constructor takes one, and create and
     * invokeSuspend cast it back.
     */
    public final Object owner;

    public VisibilityContinuation(HostView owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        VisibilityContinuation lambda = new VisibilityContinuation((HostView) owner, continuation);
        lambda.visible = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        VisibilityContinuation lambda = (VisibilityContinuation) create((Boolean) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AccountSettingsIntents.throwOnFailure(result);
        // A false value leaves the host untouched.
        if (visible) {
            ((HostView) owner).refresh();
        }
        return Unit.INSTANCE;
    }
}
