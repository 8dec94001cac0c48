/*
 * Implements a Compose Function2 taking a composer and an Integer that rebuilds one help-step
 * screen from three stored objects. Kind 4 calls HelpStepScaffold and kind 3 calls
 * HelpStepsWithConfig, each with bit 0 of flags set before updateChangedFlags.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigKey;
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigurable;

import app.scan.qr.UiHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stores three untyped slots, and kind picks both the screen to draw and how each slot is cast. A
 * caller must pass objects matching its kind's casts. Kinds 3 and 4 (the help steps' restarts) are built; the
 * others stand aside in ActionRouterScreenRoles.java.
 */
public final class ActionRouter implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;
    public final int kind;

    /**
     * Stores everything unchecked, so a wrong kind or slot type is only found when invoke runs.
     */
    public ActionRouter(final Object first, final Object second, final Object third, final int flags, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        // Both arguments are cast before the switch, so a non-Composer or non-Integer throws
        // ClassCastException even for a kind that would be rejected.
        final Composer composeContext = (Composer)o;
        final Integer n = (Integer)o2;
        switch (kind) {
            case 4: {
                n.intValue();
                final int updatedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                // Slots in order: a Function0, a Painter and a HelpStepConfigurable.
                UiHelpersKt.HelpStepScaffold((Function0)this.first, (Painter)this.second, (HelpStepConfigurable)this.third, composeContext, updatedFlags11);
                return Unit.INSTANCE;
            }
            case 3: {
                n.intValue();
                final int updatedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                // Here the third slot must be an Integer and the second a HelpStepConfigKey.
                UiHelpersKt.HelpStepsWithConfig((Function0)this.first, (HelpStepConfigKey)this.second, (Integer)this.third, composeContext, updatedFlags12);
                return Unit.INSTANCE;
            }
            default:
                // Every kind other than 3 and 4 fails here rather than drawing nothing.
                throw new IllegalStateException("kind " + kind + " stands aside in ActionRouterScreenRoles.java");
        }
    }
}
