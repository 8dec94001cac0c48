/*
 * Zero-argument callback tied to a LandingActivity whose result depends on the index. Index 0
 * returns a new ActivityHolder wrapping the activity. Any other value finishes the activity and
 * returns Unit, so callers must know which index they hold to use the result.
 */
package app.landing;

import com.taltevio.jde.samba.ui.screens.landing.LandingActivity;

import insets.ActivityHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 for LandingActivity: index 0 creates the activity holder, any other index finishes the activity.
public final class LandingCreateLambda implements Function0 {
    public final int index;
    public final LandingActivity activity;

    public LandingCreateLambda(LandingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LandingActivity this$0 = this.activity;

        switch (index) {
            case 0: {
                int $changed = LandingActivity.$stable;
                // A new ActivityHolder is built on every call with index 0; nothing is cached
                // between calls.
                return new ActivityHolder(this.activity);
            }

            default: {
                int $changed = LandingActivity.$stable;
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
