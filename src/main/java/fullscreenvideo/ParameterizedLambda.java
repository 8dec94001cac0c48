package fullscreenvideo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.player.PlayerControlsKt;

import kotlin.Unit;

/**
 * Restartable composable lambda: variant 0 renders the player controls (variant 1, the text with its
 * optional icons, stands aside in ParameterizedLambdaScreenRoles.java).
 */
public final class ParameterizedLambda implements Function2 {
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

    public ParameterizedLambda(ExoPlayer player, boolean enabled, Function0 firstAction, Function0 secondAction, Modifier modifier, int changed) {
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

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Each branch casts the fields back to the types its constructor stored, so a mismatched
        // variant throws ClassCastException.
        switch (this.variant) {
            case 0: {
                Object composerObject = composer;
                ((Number) changedFlags).intValue();
                // Bit 0 is always set on the captured flags before updateChangedFlags adjusts them.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlayerControlsKt.PlayerControls((ExoPlayer) this.content, this.enabled, (Function0) this.firstOption, (Function0) this.secondOption, (Modifier) this.thirdOption, (Composer) composerObject, updatedChanged);
                return Unit.INSTANCE;
            }
            // Variant 1 (a button's text and icons) stands in ParameterizedLambdaScreenRoles.java.
            default:
                throw new IllegalStateException("ParameterizedLambda variant " + this.variant);
        }

    }

}
