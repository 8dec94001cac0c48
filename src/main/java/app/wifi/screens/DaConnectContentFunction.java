/*
 * Function object that re-invokes one of two composable methods on the stored activity when called
 * with a Composer and a changed value. Kind 0 calls ThemedContent and any other kind calls
 * ObserveStateAndNavigate. Both pass the stored flags, with the lowest bit set, through
 * ChangedFlags.update and return Unit.
 */
package app.wifi.screens;

import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity;

import lambdas.Function2;
import kotlin.Unit;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

public final class DaConnectContentFunction implements Function2 {
    public final int kind;
    public final DaConnectActivity activity;
    public final int flags;

    /**
     * kind selects the branch in invoke; flags are captured once here and reused on every call.
     */
    public DaConnectContentFunction(DaConnectActivity activity, int flags, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flags = flags;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Unit unit = Unit.INSTANCE;
                final DaConnectActivity activity = this.activity;
                final int changed = this.flags;
                int defaultFlags = DaConnectActivity.DEFAULT_FLAGS;
                // Forces the lowest bit on, e.g. stored flags 0 become 1 and 6 become 7, before
                // ChangedFlags.update.
                int updatedFlags = changed | 1;
                activity.ThemedContent(composer, ChangedFlags.update(updatedFlags));
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Unit unit = Unit.INSTANCE;
                final DaConnectActivity activity = this.activity;
                final int changed = this.flags;
                int defaultFlags = DaConnectActivity.DEFAULT_FLAGS;
                // Same lowest-bit forcing as kind 0, e.g. stored 4 becomes 5.
                int updatedFlags = changed | 1;
                activity.ObserveStateAndNavigate(composer, ChangedFlags.update(updatedFlags));
                return unit;
            }
        }
    }
}
