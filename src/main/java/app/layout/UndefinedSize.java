/*
 * Gives one shared instance that marks an undefined dimension and prints as Dimension.Undefined.
 */
package app.layout;

import app.ui.util.UiSupportKt;

public final class UndefinedSize extends UiSupportKt {
    public static final UndefinedSize INSTANCE = new UndefinedSize();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
