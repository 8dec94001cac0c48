/*
 * Coroutine body that sends an EditScheduledDrink event with the scheduled task's id and the
 * drink's short id. create copies the view model and drink into a fresh instance, and invoke
 * starts that instance with Unit. invokeSuspend never suspends: it rethrows a failed resume result
 * before doing anything else.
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

public final class OpenDrinkLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public final DashboardViewModel navigator;
	public final ScheduledDrink drinkParams;

	public OpenDrinkLambda(DashboardViewModel dashboardViewModel, ScheduledDrink scheduledDrink, Continuation continuation) {
		super(2, continuation);
		this.navigator = dashboardViewModel;
		this.drinkParams = scheduledDrink;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new OpenDrinkLambda(this.navigator, this.drinkParams, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((OpenDrinkLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		DashboardViewModel dashboardViewModel = this.navigator;
		ScheduledDrink scheduledDrink = this.drinkParams;
		String taskId = scheduledDrink.getTask().getId_inNpKpw();
		String shortId = scheduledDrink.getDrink() != null ? scheduledDrink.getDrink().getShortId() : null;
		// A missing drink and a drink without a short id both reach this check and throw
		// IllegalStateException, so no event is sent in either case.
		if (shortId == null) {
			throw new IllegalStateException("Expected non-null value");
		}
		dashboardViewModel.sendEvent(new EditScheduledDrink(taskId, shortId));
		return Unit.INSTANCE;
	}
}
