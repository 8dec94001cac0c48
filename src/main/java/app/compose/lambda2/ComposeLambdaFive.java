/*
 * Restart callback for a composable list item. It holds every argument of one
 * ListItems.PositionedItem call. Each time it is invoked with a Composer, it replays that call
 * unchanged except for the composer mask, which it rebuilds from rawFlags. The nine fields are
 * fixed at construction and read again on every invocation.
 */
package app.compose.lambda2;

import components.ListItems;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.design.ProgressPosition;

// Function2 that re-invokes ListItems.PositionedItem with the stored arguments.
public final class ComposeLambdaFive implements Function2 {
    public final Function0 content;
    public final Function0 secondContent;
    public final Function0 thirdContent;
    public final ProgressPosition itemPosition;
    public final int flags;
    /**
     * This value is passed through as the sixth plain argument of PositionedItem. It never becomes
     * the composer mask; rawFlags does.
     */
    public final int changed;
    public final Modifier modifier;
    public final boolean enabled;
    public final int rawFlags;

    public ComposeLambdaFive(Function0 function00, Function0 function01, Function0 function02, ProgressPosition selectBoxItemPosition0, int v, int v1, Modifier o_20, boolean enabled, int v2) {
        this.content = function00;
        this.secondContent = function01;
        this.thirdContent = function02;
        this.itemPosition = selectBoxItemPosition0;
        this.flags = v;
        this.changed = v1;
        this.modifier = o_20;
        this.enabled = enabled;
        this.rawFlags = v2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // The low bit is set on rawFlags and the result is passed through updateChangedFlags to
        // form the mask. The second invoke argument must be an Integer, but its value is
        // discarded.
        int r = RecomposeScopeImplKt.updateChangedFlags(this.rawFlags | 1);
        Modifier o$Modifier = this.modifier;
        int i = this.changed;
        ListItems.PositionedItem(this.content, this.secondContent, this.thirdContent, this.itemPosition, this.flags, i, o$Modifier, this.enabled, composer, r);
        return Unit.INSTANCE;
    }
}
