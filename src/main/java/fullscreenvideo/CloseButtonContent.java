package fullscreenvideo;

import androidx.compose.material3.IconKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ShapeTokens;
import app.theme.ThemeTokens;

import com.jdecoffee.lorbarista.R;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

/**
 * Holds no state, so every caller shares the single INSTANCE.
 */
public final class CloseButtonContent implements Function2 {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composeContext = (Composer) composer;
        // Draws the close icon unless the composer allows this group to be skipped.
        if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composeContext).getSkipping()) {
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_close, composeContext, 6);
            String string = StringResources_androidKt.stringResource(R.string.action_close, composeContext, 0);
            // The tint itself comes from ShapeTokens.
            ThemeTokens.INSTANCE.getClass();
            // Material's Icon with the tint as a colour producer (its Color form has no name Java can call).
            IconKt.Icon(painter, ShapeTokens.iconTint, string, null, composeContext, 0, 8);
        } else {
            ((ComposerImpl) composeContext).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
