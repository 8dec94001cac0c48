/*
 * Function taking a Composer that calls ActionCardContent again with the instruction text, icon,
 * enabled flag, step and change callbacks, and the ints it captured. The captured flags get their
 * lowest bit set and pass through ComposerUtils.withChangedFlags, while defaults goes unchanged
 * into the last argument.
 */
package app.device.ui;

import app.scan.qr.UiHelpersKt;
import androidx.compose.runtime.Composer;
import compose.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionRunner implements Function2 {
    public final String instruction;
    public final int icon;
    public final boolean enabled;
    public final Function0 onStep;
    public final Function1 onChange;
    public final int flags;
    public final int defaults;

    public ActionRunner(String instruction, int icon, boolean enabled, Function0 onStep, Function1 onChange, int flags, int defaults) {
        this.instruction = instruction;
        this.icon = icon;
        this.enabled = enabled;
        this.onStep = onStep;
        this.onChange = onChange;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer context = (Composer) composer;
        // For example, flags 4 becomes 5 before withChangedFlags is applied.
        int changedFlags = ComposerUtils.withChangedFlags(flags | 1);
        UiHelpersKt.ActionCardContent(instruction, icon, enabled, onStep, onChange, context, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
