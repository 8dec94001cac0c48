/*
 * Replays one ListItems.SingleActionItem call, with its single content callback and the captured
 * arguments, each time it is invoked with a Composer.
 */
package app.compose.lambda2;

import components.ListItems;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Function2 that re-invokes ListItems.SingleActionItem with the stored arguments.
public final class ComposeLambdaOne implements Function2 {
    public final Function0 content;
    public final int flags;
    public final int changed;
    public final Modifier modifier;
    public final int rawFlags;
    public final int rawFlagsTwo;

    public ComposeLambdaOne(Function0 content, int i0, int i1, Modifier o$Modifier0, int i2, int i3) {
        this.content = content;
        this.flags = i0;
        this.changed = i1;
        this.modifier = o$Modifier0;
        this.rawFlags = i2;
        this.rawFlagsTwo = i3;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // Only rawFlags, with its low bit set, becomes the composer mask. rawFlagsTwo goes
        // unchanged after the composer as the final argument, and the Integer second argument is
        // ignored.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.rawFlags | 1);
        Modifier o$Modifier = this.modifier;
        int i1 = this.rawFlagsTwo;
        ListItems.SingleActionItem(this.content, this.flags, this.changed, o$Modifier, composer, changed1, ((int)i1));
        return Unit.INSTANCE;
    }
}
