/*
 * Wraps CloseIconContent.INSTANCE in one ComposableLambda during class initialization and exposes
 * it as closeIcon.
 */
package app.samba.compose;

import composition.ComposableLambda;

public abstract class CloseIconComposables {
    public static final ComposableLambda closeIcon;

    static {
        CloseIconContent content = CloseIconContent.INSTANCE;
        closeIcon = new ComposableLambda(267973509, content, false);
    }
}
