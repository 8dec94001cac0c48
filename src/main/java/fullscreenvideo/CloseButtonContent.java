package fullscreenvideo;

import app.ui3.a_2;

import app.theme.ShapeTokens;
import app.theme.ThemeTokens;

import com.jdecoffee.lorbarista.R;

import lambdas.n_2;

import q2.b_2;

import r1.y0_2;

import t1.m_2;
import t1.p_2;

import kotlin.Unit;

/**
 * Holds no state, so every caller shares the single INSTANCE.
 */
public final class CloseButtonContent implements n_2 {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        m_2 composeContext = (m_2) composer;
        // Draws the close icon unless the composer allows this group to be skipped.
        if ((((Number) changed).intValue() & 3) != 2 || !((p_2) composeContext).x()) {
            b_2 painter = a_2.G(R.drawable.ic_close, composeContext, 6);
            String string = c0.d_2.O(composeContext, R.string.action_close);
            // Throws NullPointerException if Companion is null; the tint itself comes from
            // ShapeTokens.
            ThemeTokens.Companion.getClass();
            y0_2.a(painter, string, null, ShapeTokens.iconTint, composeContext, 3072, 4);
        } else {
            ((p_2) composeContext).L();
        }
        return Unit.INSTANCE;
    }
}
