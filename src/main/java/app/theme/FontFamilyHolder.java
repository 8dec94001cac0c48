package app.theme;

import runtime.StaticLocal;

public abstract class FontFamilyHolder {
    /**
     * Composition local whose default is ThemeTokens.INSTANCE.
     */
    public static final StaticLocal themeTokens = new StaticLocal(new ThemeProvider(0));
}
