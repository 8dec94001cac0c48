/*
 * Coroutine block that receives a FlowCollector and, when run, has its CapsuleListViewModel owner
 * load capsules. invoke calls create for every call, building a fresh copy that holds only the
 * owner, and runs that copy at once. No state carries over between invocations.
 */
package app.capsules.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class DrinkCollectorLambda extends SuspendLambda implements Function2 {

    public final CapsuleListViewModel owner;

    public DrinkCollectorLambda(CapsuleListViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DrinkCollectorLambda(owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        DrinkCollectorLambda lambda = (DrinkCollectorLambda) create((FlowCollector) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend always returns Unit here, so the copy has finished before invoke returns
        // Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        oo.a_2.A(result);
        owner.loadCapsules();
        return Unit.INSTANCE;
    }
}
