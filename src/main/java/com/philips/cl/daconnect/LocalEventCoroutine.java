package com.philips.cl.daconnect;

import androidx.lifecycle.r0_2;

import com.philips.cl.daconnect.core.broadcast.LocalEventManager;

import fq.j_2;

import kotlinx.coroutines.CoroutineScope;

import mq.n_2;

import zp.d0_2;

/**
 * Coroutine body that passes the local event manager to r0_2.o.i.a and then completes with d0_2.a.
 */
public final class LocalEventCoroutine extends j_2 implements n_2 {
    public final LocalEventManager localEventManager;

    @Override
    public final dq.e_2 create(Object obj, dq.e_2 continuation) {
        return new LocalEventCoroutine(this.localEventManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        dq.e_2 continuation = (dq.e_2) obj2;
        // Each invocation runs on a fresh instance bound to the given continuation, so instances
        // are not shared between calls.
        LocalEventCoroutine coroutine = new LocalEventCoroutine(this.localEventManager, continuation);
        d0_2 unit = d0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        eq.a_2 suspended = eq.a_2.COROUTINE_SUSPENDED;
        // Runs before the manager is handed over, so that step is skipped if this throws on the
        // incoming result.
        oo.a_2.A(obj);
        r0_2 owner = r0_2.o;
        r0_2.o.i.a(this.localEventManager);
        return d0_2.a;
    }

    public LocalEventCoroutine(LocalEventManager localEventManager, dq.e_2 continuation) {
        super(2, continuation);
        this.localEventManager = localEventManager;
    }
}
