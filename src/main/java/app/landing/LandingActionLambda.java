/*
 * Deferred action bound to one LandingActivity, with its behaviour chosen by the index set at
 * construction. Index 0 starts a job on the activity's landing view model. Every other index emits
 * a LandingEventStart to that view model.
 */
package app.landing;

import com.taltevio.jde.samba.ui.screens.landing.LandingActivity;

import timing.model.TimedValue;

// Action for LandingActivity: index 0 launches the landing job, any other index emits the start event.
public final class LandingActionLambda extends TimedValue {
    public final int index;
    public final LandingActivity activity;

    public LandingActionLambda(LandingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void perform() {
        LandingActivity and = this.activity;

        switch (index) {
            case 0: {
                int $changed = LandingActivity.$stable;
                LandingViewModelAndroid this$0 = and.getLandingViewModel();
                // The job body is a new LoginUrlBuilder built around the view model. launchJob
                // runs it in the view model's own launchContext.
                LoginUrlBuilder block$iv = new LoginUrlBuilder(this$0, null);
                this$0.launchJob(this$0.launchContext, block$iv);
                return;
            }

            default: {
                int $changed = LandingActivity.$stable;
                and.getLandingViewModel().emitEvent(new LandingEventStart());
                return;
            }
        }
    }
}
