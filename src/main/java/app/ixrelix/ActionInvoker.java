/*
 * Click callback for the quiz fragment that turns a kind code into a view-model event. Kind 0
 * emits StartEvent and kind 1 emits ReloadEvent. Any other value first tracks a quiz-begin
 * analytics event and then emits RetryEvent. Each invocation creates a new event object.
 */
package app.ixrelix;

import analytics.event.QuizBeginEvent;

import app.core.BaseViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.reflect.KProperty;

public final class ActionInvoker implements Function0 {
   public final int kind;
   public final IxreLixFragment fragment;

   public ActionInvoker(IxreLixFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      IxreLixFragment fragment = this.fragment;
      KProperty[] properties;
      switch (kind) {
         case 0:
            properties = IxreLixFragment.delegatedProperties;
            fragment.getViewModel().emitEvent(new StartEvent());
            break;
         case 1:
            properties = IxreLixFragment.delegatedProperties;
            fragment.getViewModel().emitEvent(new ReloadEvent());
            break;
         default:
            properties = IxreLixFragment.delegatedProperties;
            BaseViewModel viewModel = fragment.getViewModel();
            // Tracking runs before the emit, so a retry is always recorded as a new quiz
            // beginning.
            viewModel.trackEvent(new QuizBeginEvent());
            viewModel.emitEvent(new RetryEvent());
      }

      return unit;
   }
}
