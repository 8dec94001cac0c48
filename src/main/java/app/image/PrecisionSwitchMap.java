/*
 * Maps each SizeMode ordinal to a case number: EXACT 1, INEXACT 2, AUTOMATIC 3. Any ordinal left
 * unset reads 0.
 */
package app.image;

import app.layout.SizeMode;

public abstract class PrecisionSwitchMap {
    public static final int[] $SwitchMap$app$layout$SizeMode;

    static {
        int[] modes = new int[SizeMode.values().length];
        // NoSuchFieldError is caught per entry. A constant missing at run time leaves its slot 0
        // instead of failing class initialization.
        try {
            modes[SizeMode.EXACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[SizeMode.INEXACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[SizeMode.AUTOMATIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$layout$SizeMode = modes;
    }
}
