/*
 * Replays a ListItems.DoubleActionToggleItem call from captured state: two content callbacks, two
 * ints, a Modifier and an enabled flag, followed by rawFlags and rawFlagsTwo at the end of the
 * argument list.
 */
package app.compose.lambda2;

import components.ListItems;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Function2 that re-invokes ListItems.DoubleActionToggleItem with the stored arguments.
public final class ComposeLambdaTwo implements Function2 {
    public final Function0 content;
    public final Function0 secondContent;
    public final int flags;
    public final int changed;
    public final Modifier modifier;
    /**
     * This flag is forwarded between the modifier and the composer. It is read from the field on
     * each call, so the replayed item keeps the value captured at construction.
     */
    public final boolean enabled;
    public final int rawFlags;
    public final int rawFlagsTwo;

    public ComposeLambdaTwo(Function0 function0_0, Function0 function0_1, int v, int v1, Modifier o_20, boolean enabled, int v2, int v3) {
        this.content = function0_0;
        this.secondContent = function0_1;
        this.flags = v;
        this.changed = v1;
        this.modifier = o_20;
        this.enabled = enabled;
        this.rawFlags = v2;
        this.rawFlagsTwo = v3;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // rawFlags with its low bit set, normalized by updateChangedFlags, becomes the mask placed
        // after the composer. rawFlagsTwo follows it unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.rawFlags | 1);
        boolean z = this.enabled;
        int i1 = this.rawFlagsTwo;
        ListItems.DoubleActionToggleItem(this.content, this.secondContent, this.flags, this.changed, this.modifier, ((boolean)z), composer, changed, ((int)i1));
        return Unit.INSTANCE;
    }
}
