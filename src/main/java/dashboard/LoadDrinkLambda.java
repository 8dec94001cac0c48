/*
 * Coroutine body that asks the DashboardViewModel to show a delete confirmation for one scheduled
 * drink. create copies the view model and drink into a fresh instance, and invoke starts that
 * instance with Unit. invokeSuspend never suspends: it rethrows a failed resume result, sends the
 * event and returns Unit.
 */
package dashboard;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import app.schedule3.ScheduledDrink;

import kotlin.Unit;

public final class LoadDrinkLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public final DashboardViewModel navigator;
	public final ScheduledDrink drinkParams;

	public LoadDrinkLambda(DashboardViewModel dashboardViewModel, ScheduledDrink scheduledDrink, Continuation continuation) {
		super(2, continuation);
		this.navigator = dashboardViewModel;
		this.drinkParams = scheduledDrink;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new LoadDrinkLambda(this.navigator, this.drinkParams, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((LoadDrinkLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		// The drink's short id is passed as null when the scheduled entry has no drink, and the
		// task is passed through unchanged.
		this.navigator.sendEvent(new ShowDeleteScheduledDrinkConfirmation(this.drinkParams.getTask(), this.drinkParams.getDrink() != null ? this.drinkParams.getDrink().getShortId() : null));
		return Unit.INSTANCE;
	}
}
