// The screen role of ParameterizedLambda (outside the build): variant 1, the restart lambda of a button's
// text with its optional icons (ActionCellBase.TextWithOptionalIcons, in no file), unchanged.
package fullscreenvideo;

import app.support.ActionCellBase;

import f2.o_2;

import lambdas.a_2;
import kotlin.jvm.functions.Function2;

import http.a0_2;

import androidx.compose.runtime.Composer;
import t1.q_2;

import ui.design.ButtonSize;
import ui.design.Icon;
import ui.player.PlayerControlsKt;

import kotlin.Unit;

/**
 * Stores one TextWithOptionalIcons call's arguments in untyped fields, so invoke can cast them
 * back and repeat the call on a later composer.
 */
final class ParameterizedLambdaScreenRoles {
    public final Object content;
    public final boolean enabled;
    public final Object secondOption;
    public final Object firstOption;
    public final Object thirdOption;
    public final int changed;
    public final int variant;

    public ParameterizedLambdaScreenRoles(String text, ButtonSize buttonSize, Icon icon, Icon secondIcon, boolean enabled, int changed) {
        // The only constructor sets variant 1, and invoke's switch has just a default branch, so
        // every instance takes the same path.
        this.variant = 1;
        this.content = text;
        this.firstOption = buttonSize;
        this.secondOption = icon;
        this.thirdOption = secondIcon;
        this.enabled = enabled;
        this.changed = changed;
    }

    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            default: {
                Composer composeContext = (Composer) composer;
                ((Number) changedFlags).intValue();
                // Bit 1 is ORed in first, so a stored 6 becomes 7 before q_2.R produces the flags
                // passed on.
                int updatedChanged = q_2.R(this.changed | 1);
                // The option fields are not in name order: firstOption holds the size,
                // secondOption the first icon and thirdOption the second.
                ActionCellBase.TextWithOptionalIcons((String) this.content, (ButtonSize) this.firstOption, (Icon) this.secondOption, (Icon) this.thirdOption, this.enabled, composeContext, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
