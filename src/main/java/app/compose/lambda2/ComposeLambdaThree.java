/*
 * Holds two content callbacks and the other arguments of one ListItems.DoubleActionItem call, and
 * replays that call each time it is invoked with a Composer. The second invoke argument must be an
 * Integer and is otherwise ignored.
 */
package app.compose.lambda2;

import components.ListItems;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Function2 that re-invokes ListItems.DoubleActionItem with the stored arguments.
public final class ComposeLambdaThree implements Function2 {
    public final Function0 content;
    public final Function0 secondContent;
    public final int flags;
    public final int changed;
    public final Modifier modifier;
    public final int rawFlags;
    public final int rawFlagsTwo;

    public ComposeLambdaThree(Function0 function00, Function0 function01, int v, int v1, Modifier o_20, int v2, int v3) {
        this.content = function00;
        this.secondContent = function01;
        this.flags = v;
        this.changed = v1;
        this.modifier = o_20;
        this.rawFlags = v2;
        this.rawFlagsTwo = v3;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // The mask passed to DoubleActionItem is rawFlags with its low bit set, run through
        // updateChangedFlags. rawFlagsTwo is forwarded as it is, in the last position.
        int r = RecomposeScopeImplKt.updateChangedFlags(this.rawFlags | 1);
        Modifier o$Modifier = this.modifier;
        int i = this.rawFlagsTwo;
        ListItems.DoubleActionItem(this.content, this.secondContent, this.flags, this.changed, o$Modifier, composer, r, i);
        return Unit.INSTANCE;
    }
}
