package locals;

import app.theme.FontHolder;
import app.theme.TextTokens;

import kotlin.jvm.functions.Function0;

/**
 * Supplies defaults for the theme's composition locals, like app.theme.ThemeProvider: 28 gives the
 * typography of the text tokens (ColorPalette.typography), anything else the app font family
 * (TypefaceHolder.typeface, 29).
 */
public final class LocalFactory implements Function0 {
    public final int kind;

    public LocalFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 28:
                return TextTokens.typography;
            default:
                return FontHolder.fontFamily;
        }
    }
}
