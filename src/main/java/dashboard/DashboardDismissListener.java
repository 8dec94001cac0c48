/*
 * A popup dismiss listener for the dashboard's onboarding tooltips. Every kind runs the same
 * steps: it drops focus from the anchor view, then asks the view model to show the next onboarding
 * tooltip if tooltipsShown is still set.
 */
package dashboard;

import android.view.View;
import android.widget.PopupWindow;

import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment;

import kotlin.reflect.KProperty;

public final class DashboardDismissListener implements PopupWindow.OnDismissListener {
   public final int kind;
   public final View $anchor;
    public final DashboardFragment this$0;

    public DashboardDismissListener(View anchor, DashboardFragment fragment, int kind) {
       super();
       this.kind = kind;
       this.$anchor = anchor;
       this.this$0 = fragment;
    }

    public final void onDismiss() {
       View anchor = this.$anchor;
       DashboardFragment fragment = this.this$0;
       DashboardViewModel viewModel;
       KProperty[] properties;
       switch (this.kind) {
      case 0:
                properties = DashboardFragment.bindingProperties;
                // getParent must be non-null here, so the anchor has to still be attached when the
                // popup closes.
                anchor.getParent().clearChildFocus(anchor);
                viewModel = fragment.getViewModel();
                // When tooltipsShown has been cleared, as DismissPopupAction does when its buttons
                // are used, the tour stops here and does not continue.
                if (viewModel.tooltipsShown) {
                   viewModel.showOnboardingTooltip();
                }
                return;
      case 1:
                properties = DashboardFragment.bindingProperties;
                anchor.getParent().clearChildFocus(anchor);
                viewModel = fragment.getViewModel();
                if (viewModel.tooltipsShown) {
                   viewModel.showOnboardingTooltip();
                }
                return;
      // Kinds other than 0 and 1 behave the same as those two.
      default:
                properties = DashboardFragment.bindingProperties;
                anchor.getParent().clearChildFocus(anchor);
                viewModel = fragment.getViewModel();
                if (viewModel.tooltipsShown) {
                   viewModel.showOnboardingTooltip();
                }
       }
    }
}
