/*
 * A coroutine block that takes a CampaignInfo and writes it into the dashboard state held in
 * errorMessageState. invoke builds a fresh instance that holds the value in L$0 and runs it at
 * once. invokeSuspend copies the current content with the new campaign, copies the state around
 * that content, and stores the result through setErrorMessage. It has no suspension point, so it
 * finishes within the invoke call.
 */
package dashboard;

import app.core.BaseViewModel;
import campaign.CampaignInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScheduleState extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object L$0;
   public final DashboardViewModel this$0;

   public ScheduleState(DashboardViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
   }

   public final Continuation create(Object value, Continuation completion) {
      ScheduleState state = new ScheduleState(this.this$0, completion);
      state.L$0 = value;
      return state;
   }

   public final Object invoke(Object value, Object completion) {
      // A new instance for each call keeps each value in its own L$0.
      value = this.create((CampaignInfo)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      ((ScheduleState)value).invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the block is resumed with a failure result.
      kotlin.ResultKt.throwOnFailure(result);
      CampaignInfo campaign = (CampaignInfo)this.L$0;
      BaseViewModel viewModel = this.this$0;
      DashboardContent updatedContent = null;
      Object newState = null;
      DashboardState state = (DashboardState)viewModel.errorMessageState.getValue();
      DashboardContent content;
      if (state != null) {
         content = state.getContent();
      } else {
         content = null;
      }

      // Replace the campaign in the current content, keeping everything else.
      state = (DashboardState)viewModel.errorMessageState.getValue();
      // With no state, newState stays null and null is stored.
      if (state != null) {
         Object contentArg = newState;
         // With null content, the state is copied around null content.
         if (content != null) {
            // Keeps the earlier fields of content as they are and replaces only the campaign.
            updatedContent = content.copy(content.getStandardDrinks(), content.getVelsaTo(), content.getBaristaDrinks(), content.isViewAllVisible(), content.getBaristaMode(), content.getFlavourProfile(), content.getScheduledDrinks(), campaign);
            contentArg = updatedContent;
         }

         // hasInitialFetchFailed carries over: a state with content C and the flag true becomes
         // one whose content is C with the campaign replaced, and the flag is still true.
         newState = state.copy((DashboardContent)contentArg, state.getHasInitialFetchFailed());
      }

      viewModel.setErrorMessage(newState);
      return Unit.INSTANCE;
   }
}
