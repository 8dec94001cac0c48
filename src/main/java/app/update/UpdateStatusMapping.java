/*
 * Maps UpdateStatus ordinals to switch values: REQUIRED_UPDATE_NEEDED to 1, NEW_UPDATE_AVAILABLE
 * to 2, and every other status to 0.
 */
package app.update;

import update.UpdateStatus;

public abstract class UpdateStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[UpdateStatus.values().length];
        // Each constant has its own try, so a missing one leaves only its own slot at 0 while the
        // other is still mapped.
        try {
            mapping[UpdateStatus.REQUIRED_UPDATE_NEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[UpdateStatus.NEW_UPDATE_AVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
