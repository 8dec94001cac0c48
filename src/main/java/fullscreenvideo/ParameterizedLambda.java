package fullscreenvideo;

import app.support.ActionCellBase;

import f2.o_2;

import lambdas.a_2;
import lambdas.n_2;

import http.a0_2;

import androidx.compose.runtime.Composer;
import t1.q_2;

import ui.design.ButtonSize;
import ui.design.Icon;
import ui.player.PlayerControlsKt;

import kotlin.Unit;

/**
 * Restartable composable lambda: variant 0 renders the player controls, any other variant the text
 * with its optional icons.
 */
public final class ParameterizedLambda implements n_2 {
    /**
     * The meaning of content and the three option fields depends on variant: player and actions
     * for 0, text, size and icons for 1.
     */
    public final Object content;
    public final boolean enabled;
    public final Object secondOption;
    public final Object firstOption;
    public final Object thirdOption;
    public final int changed;
    public final int variant;

    public ParameterizedLambda(a0_2 player, boolean enabled, a_2 firstAction, a_2 secondAction, o_2 modifier, int changed) {
        this.variant = 0;
        this.content = player;
        this.enabled = enabled;
        // firstOption and secondOption hold the actions in call order; thirdOption holds the
        // modifier.
        this.firstOption = firstAction;
        this.secondOption = secondAction;
        this.thirdOption = modifier;
        this.changed = changed;
    }

    public ParameterizedLambda(String text, ButtonSize buttonSize, Icon icon, Icon secondIcon, boolean enabled, int changed) {
        this.variant = 1;
        this.content = text;
        // Here firstOption holds the button size, and secondOption and thirdOption hold the two
        // icons.
        this.firstOption = buttonSize;
        this.secondOption = icon;
        this.thirdOption = secondIcon;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Each branch casts the fields back to the types its constructor stored, so a mismatched
        // variant throws ClassCastException.
        switch (this.variant) {
            case 0: {
                Object composerObject = composer;
                ((Number) changedFlags).intValue();
                // Bit 0 is always set on the captured flags before q_2.R adjusts them.
                int updatedChanged = q_2.R(this.changed | 1);
                PlayerControlsKt.PlayerControls((a0_2) this.content, this.enabled, (a_2) this.firstOption, (a_2) this.secondOption, (o_2) this.thirdOption, (Composer) composerObject, updatedChanged);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 takes this branch.
            default: {
                Composer composeContext = (Composer) composer;
                ((Number) changedFlags).intValue();
                int updatedChanged = q_2.R(this.changed | 1);
                ActionCellBase.TextWithOptionalIcons((String) this.content, (ButtonSize) this.firstOption, (Icon) this.secondOption, (Icon) this.thirdOption, this.enabled, composeContext, updatedChanged);
                return Unit.INSTANCE;
            }
        }

    }

}
