/*
 * Provides shared button styling for step screens. Three u_2 color sets are built once in the
 * static initializer from t_2.f and the theme color tokens. Two composable factories each build a
 * ButtonSize from a text style, a height resource id and padding read from dimension resources.
 * Each factory calls Q with its own numeric key first and p(false) before returning.
 */
package ui.design;

import com.jdecoffee.lorbarista.R;

import app.theme.ColorTokens;
import app.theme.TextTokens;
import app.theme.ThemeTokens;

import e1.p0_2;

import m2.t_2;

import m3.j0;

import r1.u_2;

import t1.m_2;
import t1.p_2;

public abstract class StepDefaults {
    public static final u_2 bigButtonColors;
    public static final u_2 smallButtonColors;
    public static final u_2 compactButtonColors;

    static {
        // The same first color is used in all three sets.
        long containerColor = t_2.f;
        ColorTokens colors = ThemeTokens.colors;
        // Each getClass call only forces a null check on the colors object, since the values
        // themselves are read from static ColorTokens fields.
        colors.getClass();
        long disabled = ColorTokens.disabled;
        colors.getClass();
        long primary = ColorTokens.primary;
        colors.getClass();
        long onDisabled = ColorTokens.onDisabled;
        // The big set is the only one that uses primary and onDisabled.
        bigButtonColors = new u_2(containerColor, primary, disabled, onDisabled);
        colors.getClass();
        long secondary = ColorTokens.secondary;
        // The small and compact sets receive identical arguments, so they hold the same four
        // colors.
        smallButtonColors = new u_2(containerColor, secondary, containerColor, disabled);
        colors.getClass();
        colors.getClass();
        compactButtonColors = new u_2(containerColor, secondary, containerColor, disabled);
    }

    /**
     * Reads the big button style and paddings; the key passed to Q differs from the one in
     * smallButton.
     */
    public static ButtonSize bigButton(m_2 composeContext) {
        p_2 composerImpl = (p_2) composeContext;
        // This call with the factory's key is matched by p(false) just before return, and the body
        // sits between the two.
        composerImpl.Q(-56785965);
        ThemeTokens.typography.getClass();
        j0 textStyle = TextTokens.bigButtonStyle;
        // Each padding is read once and used twice: p0_2 receives horizontal, vertical,
        // horizontal, vertical, so opposite sides are equal.
        float dp = a.b_2.A(composerImpl, R.dimen.button_big_horizontal_content_padding);
        float dp2 = a.b_2.A(composerImpl, R.dimen.button_big_vertical_content_padding);
        // The height is passed as a resource id, while the paddings above are already resolved to
        // floats.
        ButtonSize buttonSize = new ButtonSize(textStyle, R.dimen.button_big_height, new p0_2(dp, dp2, dp, dp2));
        composerImpl.p(false);
        return buttonSize;
    }

    public static ButtonSize smallButton(m_2 composeContext) {
        p_2 composerImpl = (p_2) composeContext;
        // Same structure as bigButton, with its own key and the small style and dimensions.
        composerImpl.Q(-806251597);
        ThemeTokens.typography.getClass();
        j0 textStyle = TextTokens.smallButtonStyle;
        float dp = a.b_2.A(composerImpl, R.dimen.button_small_horizontal_content_padding);
        float dp2 = a.b_2.A(composerImpl, R.dimen.button_small_vertical_content_padding);
        ButtonSize buttonSize = new ButtonSize(textStyle, R.dimen.button_small_height, new p0_2(dp, dp2, dp, dp2));
        composerImpl.p(false);
        return buttonSize;
    }
}
