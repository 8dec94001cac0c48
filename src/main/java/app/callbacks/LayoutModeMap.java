package app.callbacks;

import mode.CountMode;

public abstract class LayoutModeMap {
    public static final int[] $SwitchMap$mode$CountMode;

    static {
        int[] iArr = new int[CountMode.values().length];
        try {
            iArr[CountMode.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CountMode.DOUBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$mode$CountMode = iArr;
    }
}
