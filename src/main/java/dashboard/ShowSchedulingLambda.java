/*
 * Coroutine body that sends a ShowSchedulingEffect through the DashboardViewModel. create builds a
 * fresh instance around the same view model, and invoke runs it with Unit. invokeSuspend never
 * suspends: it rethrows a failed resume result, sends the effect and returns Unit.
 */
package dashboard;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ShowSchedulingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public final DashboardViewModel navigator;

	public ShowSchedulingLambda(DashboardViewModel dashboardViewModel, Continuation continuation) {
		super(2, continuation);
		this.navigator = dashboardViewModel;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new ShowSchedulingLambda(this.navigator, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((ShowSchedulingLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		this.navigator.sendEvent(new ShowSchedulingEffect());
		return Unit.INSTANCE;
	}
}
