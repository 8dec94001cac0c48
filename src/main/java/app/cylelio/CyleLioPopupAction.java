/*
 * Handles dismissal of a tooltip popup for a CyleLioFragment. Both branches clear the view model's
 * tooltipVisible flag and emit DismissTooltip for the popup. Code 0 then raises dismissCount and
 * calls showTooltips, while any other code launches a drink state reset through launchJob instead.
 */
package app.cylelio;

import android.widget.PopupWindow;

import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment;

import kotlin.jvm.functions.Function0;

import tq.w_2;

import kotlin.Unit;

public final class CyleLioPopupAction implements Function0 {
    public final int action;
    public final CyleLioFragment fragment;
    public final PopupWindow popupWindow;

    public CyleLioPopupAction(CyleLioFragment cyleLioFragment, PopupWindow popupWindow, int i) {
        this.action = i;
        this.fragment = cyleLioFragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        PopupWindow popupWindow = this.popupWindow;
        CyleLioFragment cyleLioFragment = this.fragment;
        switch (this.action) {
            case 0:
                w_2[] kPropertyArr = CyleLioFragment.$$delegatedProperties;
                CyleLioViewModel navigator = cyleLioFragment.getNavigator();
                navigator.tooltipVisible = false;
                navigator.emitEvent(new DismissTooltip(popupWindow));
                CyleLioViewModel navigator2 = cyleLioFragment.getNavigator();
                // dismissCount is raised before showTooltips runs, so that call already sees this
                // dismissal counted.
                navigator2.dismissCount++;
                navigator2.showTooltips();
                break;
            default:
                w_2[] kPropertyArr2 = CyleLioFragment.$$delegatedProperties;
                CyleLioViewModel navigator3 = cyleLioFragment.getNavigator();
                navigator3.tooltipVisible = false;
                navigator3.emitEvent(new DismissTooltip(popupWindow));
                CyleLioViewModel navigator4 = cyleLioFragment.getNavigator();
                // Uses launchJob rather than the launchSafely used in CyleLioAction2.
                navigator4.launchJob(navigator4.launchContext, new ResetDrinkStateContinuation(navigator4, null));
                break;
        }
        return unit;
    }
}
