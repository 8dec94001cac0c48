/*
 * Click listener whose action code picks the behaviour: code 0 either closes the details activity
 * or asks its view model to continue, and every other code closes it.
 */
package app.barista;

import android.view.View;

import com.taltevio.jde.samba.ui.screens.baristamode.BaristaModeDetailsActivity;

public final class BaristaModeClickHandler implements View.OnClickListener {

    public final BaristaModeDetailsActivity activity;
    public final int action;

    public BaristaModeClickHandler(BaristaModeDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BaristaModeDetailsActivity activity = this.activity;
        // Action 0 checks isComingFromIntro: true finishes the activity, false emits a
        // ContinueEvent and leaves the activity open.
        switch (action) {
            case 0: {
                if (activity.isComingFromIntro()) {
                    activity.finish();
                } else {
                    activity.getViewModel().emitEvent(new ContinueEvent());
                }
                return;
            }
            default: {
                activity.finish();
                return;
            }
        }
    }
}
