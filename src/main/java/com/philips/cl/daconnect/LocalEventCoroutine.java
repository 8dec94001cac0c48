/*
 * This type is a two-argument suspend lambda whose only state is the captured LocalEventManager.
 * create and invoke both build a fresh copy bound to that same manager. invoke runs the body at
 * once instead of going through the coroutine machinery.
 */
package com.philips.cl.daconnect;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.philips.cl.daconnect.core.broadcast.LocalEventManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that registers the local event manager with the process lifecycle and then
 * completes with Unit.
 */
public final class LocalEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the manager added as a lifecycle observer. Every copy made by create or invoke
     * shares it.
     */
    public final LocalEventManager localEventManager;

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The double cast bridges the wildcard continuation to the declared return type. It is
        // unchecked, so the caller must supply a compatible continuation.
        return (Continuation<Unit>) (Continuation<?>) new LocalEventCoroutine(this.localEventManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation<?> continuation = (Continuation<?>) obj2;
        LocalEventCoroutine coroutine = new LocalEventCoroutine(this.localEventManager, continuation);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is ignored. The body has no suspension point and ends
        // by returning Unit, so invoke can return Unit directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resume value is a failed Result, this rethrows its exception before the observer
        // is added.
        kotlin.ResultKt.throwOnFailure(obj);
        // The lifecycle of ProcessLifecycleOwner is backed by a LifecycleRegistry, which requires
        // addObserver to be called on the main thread.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.localEventManager);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public LocalEventCoroutine(LocalEventManager localEventManager, Continuation<?> continuation) {
        // The arity of 2 passed to the superclass matches the Function2 contract.
        super(2, (Continuation<Object>) continuation);
        this.localEventManager = localEventManager;
    }
}
