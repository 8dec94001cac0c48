/*
 * A popup dismiss listener shared by the tooltip tours of two screens. Kind 0 treats the fragment
 * as a DashboardFragment and the anchor as a ConstraintLayout; every other kind treats the
 * fragment as a CyleLioFragment. Each branch clears the anchor's focus from its parent and
 * continues the tour only while that screen's view model flag is still set.
 */
package dashboard;

import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.BaseFragment;

import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment;
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment;
import app.cylelio.CyleLioViewModel;

import kotlin.reflect.KProperty;

public final class DismissFocusListener implements PopupWindow.OnDismissListener {
   public final int kind;
   public final View $anchor;
    public final BaseFragment $this_showPopupWindow;

    public DismissFocusListener(View anchor, BaseFragment fragment, int kind) {
       super();
       this.kind = kind;
       this.$anchor = anchor;
       this.$this_showPopupWindow = fragment;
    }

    public final void onDismiss() {
       View anchor = this.$anchor;
       BaseFragment fragment = this.$this_showPopupWindow;
       // Clear the anchor's focus and continue with the tooltips if they are still on.
       switch (this.kind) {
      case 0:
                KProperty[] dashboardProperties = DashboardFragment.bindingProperties;
                // The cast throws ClassCastException unless a kind 0 anchor is a ConstraintLayout.
                ConstraintLayout layout = (ConstraintLayout)anchor;
                layout.getParent().clearChildFocus(layout);
                DashboardViewModel dashboardViewModel = ((DashboardFragment)fragment).getViewModel();
                if (dashboardViewModel.tooltipsShown) {
                   dashboardViewModel.showOnboardingTooltip();
                }
                return;
      default:
                // Drink details' tour (kind 1 its schedule button, any other kind a plain view).
                anchor.getParent().clearChildFocus(anchor);
                // Any non-zero kind must be built with a CyleLioFragment, or this cast throws.
                CyleLioViewModel detailsViewModel = ((CyleLioFragment)fragment).getViewModel();
                // Uses tooltipVisible and showTooltips, the details screen's counterparts of the
                // dashboard flag and call.
                if (detailsViewModel.tooltipVisible) {
                   detailsViewModel.showTooltips();
                }
                return;
       }
    }
}
