/*
 * Function taking a Composer that calls ActionCardWithList again with the id string, tab index,
 * list, visibility flag, toggle callback and plain call it captured. The changed flags are the
 * captured flags with the lowest bit set, passed through RecomposeScopeImplKt.updateChangedFlags;
 * for example, 0 becomes 1 first.
 */
package app.device.ui;

import app.scan.qr.UiHelpersKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;

public final class ListenerInvoker implements Function2 {
    public final String threadId;
    public final int tabIndex;
    /**
     * The list reference is passed on as it is; no copy is made here.
     */
    public final List state;
    public final boolean visible;
    public final Function1 onToggle;
    public final Function0 call;
    public final int flags;

    public ListenerInvoker(String threadId, int tabIndex, List state, boolean visible, Function1 onToggle, Function0 call, int flags) {
        this.threadId = threadId;
        this.tabIndex = tabIndex;
        this.state = state;
        this.visible = visible;
        this.onToggle = onToggle;
        this.call = call;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer context = (Composer) composer;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        UiHelpersKt.ActionCardWithList(threadId, tabIndex, state, visible, onToggle, call, context, changedFlags);
        return Unit.INSTANCE;
    }
}
