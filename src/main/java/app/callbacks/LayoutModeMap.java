/*
 * Maps each ShotCount ordinal to a switch index: SINGLE gives 1, DOUBLE gives 2, and any other
 * constant keeps 0.
 */
package app.callbacks;

import app.selection.ShotCount;

public abstract class LayoutModeMap {
    public static final int[] $SwitchMap$mode$CountMode;

    static {
        int[] iArr = new int[ShotCount.values().length];
        // A NoSuchFieldError is swallowed, so a missing constant just leaves its slot at 0.
        try {
            iArr[ShotCount.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ShotCount.DOUBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$mode$CountMode = iArr;
    }
}
