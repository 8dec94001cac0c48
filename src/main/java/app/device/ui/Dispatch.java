/*
 * Function taking a Composer that calls one of three help-step composables with the captured
 * DeviceOverviewViewModel and callback. Step 0 calls HelpStepsWithContext, step 1 calls
 * HelpStepsRoute and any other step calls HelpStepsContent. Every branch derives the changed flags
 * the same way: it sets the lowest bit of the captured flags and passes the result through
 * ComposerUtils.withChangedFlags.
 */
package app.device.ui;

import app.scan.qr.UiHelpersKt;
import androidx.compose.runtime.Composer;
import compose.ComposerUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class Dispatch implements Function2 {
    public final int step;
    public final DeviceOverviewViewModel owner;
    public final Function1 callback;
    public final int flags;

    public Dispatch(DeviceOverviewViewModel owner, Function1 callback, int flags, int step) {
        this.step = step;
        this.owner = owner;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer context = (Composer) composer;
        switch (step) {
            case 0:
                {
                    // For example, flags 8 becomes 9 before withChangedFlags is applied.
                    int changedFlags = ComposerUtils.withChangedFlags(flags | 1);
                    UiHelpersKt.HelpStepsWithContext(owner, callback, context, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changedFlags = ComposerUtils.withChangedFlags(flags | 1);
                    UiHelpersKt.HelpStepsRoute(owner, callback, context, changedFlags);
                    return Unit.INSTANCE;
                }
            // Any step other than 0 or 1, negative values included, ends up here.
            default:
                {
                    int changedFlags = ComposerUtils.withChangedFlags(flags | 1);
                    UiHelpersKt.HelpStepsContent(owner, callback, context, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
