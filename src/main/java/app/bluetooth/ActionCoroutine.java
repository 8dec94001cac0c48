/*
 * Wraps a no-argument action as a two-parameter suspending lambda, so it can be launched as a
 * coroutine body that runs the action once and completes with Unit without ever suspending.
 */
package app.bluetooth;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 action;

   public ActionCoroutine(Function0 action, Continuation completion) {
      super(2, completion);
      this.action = action;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored; each launch gets a fresh instance that shares the same
      // action.
      return (Continuation)(new ActionCoroutine(this.action, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ActionCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A resume value that carries a failure is rethrown here, before the action runs.
      ResultKt.throwOnFailure(result);
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
