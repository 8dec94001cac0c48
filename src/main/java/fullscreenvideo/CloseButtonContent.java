package fullscreenvideo;

import app.ui3.a_2;

import app.theme.ShapeTokens;
import app.theme.ThemeTokens;

import com.jdecoffee.lorbarista.R;

import lambdas.n_2;

import q2.b_2;

import r1.y0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

/**
 * Holds no state, so every caller shares the single INSTANCE.
 */
public final class CloseButtonContent implements n_2 {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composeContext = (Composer) composer;
        // Draws the close icon unless the composer allows this group to be skipped.
        if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composeContext).x()) {
            b_2 painter = a_2.G(R.drawable.ic_close, composeContext, 6);
            String string = c0.d_2.O(composeContext, R.string.action_close);
            // Throws NullPointerException if Companion is null; the tint itself comes from
            // ShapeTokens.
            ThemeTokens.Companion.getClass();
            y0_2.a(painter, string, null, ShapeTokens.iconTint, composeContext, 3072, 4);
        } else {
            ((ComposerImpl) composeContext).L();
        }
        return Unit.INSTANCE;
    }
}
