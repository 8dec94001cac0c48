/*
 * Actions for the buttons of a dashboard onboarding tooltip. Both kinds clear tooltipsShown and
 * emit a DismissTooltip that carries the popup. Kind 0 then launches ResetDashboardCoroutine on
 * the view model's dispatcher, while any other kind advances selectedTooltipIndex and shows the
 * next tooltip.
 */
package dashboard;

import android.widget.PopupWindow;

import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DismissPopupAction implements Function0 {
   public final int kind;
   public final DashboardFragment this$0;
   public final PopupWindow $this_apply;

    public DismissPopupAction(DashboardFragment fragment, PopupWindow popupWindow, int kind) {
       super();
       this.kind = kind;
       this.this$0 = fragment;
       this.$this_apply = popupWindow;
    }

    public final Object invoke() {
       Unit unit = Unit.INSTANCE;
       PopupWindow popupWindow;
       DashboardFragment fragment;
       DashboardViewModel viewModel;
       switch (this.kind) {
      case 0:
                // Hide the tooltip and finish the onboarding tooltips.
                popupWindow = this.$this_apply;
                fragment = this.this$0;
                KProperty[] properties = DashboardFragment.bindingProperties;
                viewModel = fragment.getViewModel();
                // Cleared before the dismiss event is emitted, so dismiss listeners that check
                // tooltipsShown do not start another tooltip on their own.
                viewModel.tooltipsShown = false;
                viewModel.emitEvent(new DismissTooltip(popupWindow));
                DashboardViewModel skipViewModel = fragment.getViewModel();
                skipViewModel.launchJob(skipViewModel.getDispatcher(), (kotlin.jvm.functions.Function2) new ResetDashboardCoroutine(skipViewModel));
                return unit;
      default:
                // Hide the tooltip and move on to the next one.
                popupWindow = this.$this_apply;
                fragment = this.this$0;
                KProperty[] delegatedProperties = DashboardFragment.bindingProperties;
                viewModel = fragment.getViewModel();
                // Same clear-then-emit order as kind 0, so the explicit call below, not a dismiss
                // listener, chooses the next tooltip.
                viewModel.tooltipsShown = false;
                viewModel.emitEvent(new DismissTooltip(popupWindow));
                DashboardViewModel nextViewModel = fragment.getViewModel();
                // The index grows by one before showOnboardingTooltip runs, so dismissing tooltip
                // 0 leads to tooltip 1 being requested.
                ++nextViewModel.selectedTooltipIndex;
                nextViewModel.showOnboardingTooltip();
                return unit;
       }
    }
}
