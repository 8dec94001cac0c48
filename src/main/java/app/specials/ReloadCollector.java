/*
 * Suspend lambda of arity two. When run with a FlowCollector and a continuation, it calls reload()
 * on its SpecialsViewModel once and completes with Unit without suspending.
 */
package app.specials;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import settings.AccountSettingsIntents;

/**
 * Suspend lambda run when a flow collector starts; it asks the
 * {@link SpecialsViewModel} to reload.
 */
public final class ReloadCollector extends SuspendLambda implements Function2 {

    public final SpecialsViewModel owner;

    public ReloadCollector(SpecialsViewModel specialsViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = specialsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the same view model. The collector argument is not
        // kept.
        return new ReloadCollector(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke() runs the body directly on a new instance and returns Unit, so reload() has
        // finished by the time invoke() returns.
        ReloadCollector collector = (ReloadCollector) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // checkResult runs first, so reload() is reached only if that call returns normally.
        AccountSettingsIntents.checkResult(obj);
        owner.reload();
        return Unit.INSTANCE;
    }
}
