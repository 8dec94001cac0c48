/*
 * Function taking a Composer that calls one of two composables, each needing only the composer and
 * changed flags. Step 0 calls HelpStepsFooter; any other step calls
 * PreferenceStore.ShowLoadingSpinner.
 */
package app.device.ui;

import app.scan.qr.UiHelpersKt;
import app.ui2.PreferenceStore;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ArgRunner implements Function2 {
    public final int step;
    public final int flags;

    /**
     * The parameters come in flags-then-step order, the reverse of the field order.
     */
    public ArgRunner(int flags, int step) {
        this.step = step;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer context = (Composer) composer;
        switch (step) {
            case 0:
                // Both branches set the lowest bit of flags first; for example, 2 becomes 3.
                UiHelpersKt.HelpStepsFooter(context, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                PreferenceStore.ShowLoadingSpinner(context, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
