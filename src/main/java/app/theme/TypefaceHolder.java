/*
 * Declares a static composition local named typeface whose default comes from a LocalFactory
 * constructed with 29.
 */
package app.theme;

import locals.LocalFactory;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class TypefaceHolder {
    public static final StaticProvidableCompositionLocal typeface = new StaticProvidableCompositionLocal(new LocalFactory(29));
}
