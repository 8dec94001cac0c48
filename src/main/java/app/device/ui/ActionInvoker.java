/*
 * Function taking a Composer that calls one of three composables again with the arguments it
 * captured, chosen by step. Step 0 draws ActionCardDefault and step 1 draws NavigationRow, both
 * from a title, an icon, a visibility flag and a click action. Any other step draws
 * NextToolbarAction. Each branch passes on the composer together with changed flags derived from a
 * captured int.
 */
package app.device.ui;

import app.scan.qr.UiHelpersKt;
import app.ui.util.UiSupportKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ActionInvoker implements Function2 {
    public final int step;
    public final Object title;
    public final int icon;
    public final boolean visible;
    public final Function0 onClick;
    public final int flags;

    public ActionInvoker(String title, int icon, boolean visible, Function0 onClick, int flags, int step) {
        this.step = step;
        this.title = title;
        this.icon = icon;
        this.visible = visible;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Fixes step at 2, so invoke takes the default branch. Here title holds a Modifier, icon holds
     * the value turned into changed flags, and flags is passed unchanged as the last argument.
     */
    public ActionInvoker(Function0 onClick, Modifier modifier, boolean visible, int icon, int flags) {
        this.step = 2;
        this.onClick = onClick;
        this.title = modifier;
        this.visible = visible;
        this.icon = icon;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer context = (Composer) composer;
        switch (step) {
            case 0:
                {
                    // ORing with 1 sets the lowest bit before the update; for example, flags 6
                    // becomes 7.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    UiHelpersKt.ActionCardDefault((String) title, icon, visible, onClick, context, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    UiHelpersKt.NavigationRow((String) title, icon, visible, onClick, context, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In this branch icon and flags swap roles compared with the other branches:
                    // icon becomes the changed flags, and flags is passed last.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(icon | 1);
                    UiSupportKt.NextToolbarAction(onClick, (Modifier) title, visible, context, changedFlags, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
