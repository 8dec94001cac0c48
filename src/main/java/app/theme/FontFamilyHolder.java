/*
 * Declares a static composition local whose default, from ThemeProvider(0), is the ThemeTokens
 * singleton.
 */
package app.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class FontFamilyHolder {
    public static final StaticProvidableCompositionLocal themeTokens = new StaticProvidableCompositionLocal(new ThemeProvider(0));
}
