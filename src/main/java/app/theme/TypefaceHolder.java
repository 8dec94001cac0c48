package app.theme;

import locals.LocalFactory;

import runtime.StaticLocal;

public abstract class TypefaceHolder {
    /**
     * Composition local whose default comes from LocalFactory case 29.
     */
    public static final StaticLocal typeface = new StaticLocal(new LocalFactory(29));
}
