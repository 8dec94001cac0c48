/*
 * Maps UpdateStatus ordinals to case numbers: REQUIRED_UPDATE_NEEDED is 1, NEW_UPDATE_AVAILABLE is
 * 2 and NO_UPDATE_AVAILABLE is 3; all others stay 0.
 */
package app.launcher;

import update.UpdateStatus;

public abstract class UpdateStateSwitchMap {
    public static final int[] $SwitchMap$update$UpdateStatus;

    static {
        int[] mapping = new int[UpdateStatus.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is caught so its entry just
        // remains 0.
        try {
            mapping[UpdateStatus.REQUIRED_UPDATE_NEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[UpdateStatus.NEW_UPDATE_AVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[UpdateStatus.NO_UPDATE_AVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$update$UpdateStatus = mapping;
    }
}
