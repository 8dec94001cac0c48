/*
 * Defers TaskScreens.toggleContent with a captured boolean until a composer invokes it. The
 * incoming changedFlags are ignored in favour of the stored changed value.
 */
package app.task;

import app.ui2.TaskScreens;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import runtime.ComposeFlags;

public final class ScreenSetupLambda implements Function2 {
    public final boolean flag;
    public final int changed;

    public ScreenSetupLambda(boolean flag, int changed) {
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer context = (Composer) composer;
        // changed | 1 sets the low bit, so for example 0 becomes 1 before updateChangedFlags.
        int flags = ComposeFlags.updateChangedFlags(changed | 1);
        TaskScreens.toggleContent(flag, context, flags);
        return Unit.INSTANCE;
    }
}
