/*
 * Fills the table once at class load: BREWING gets case 1, IDLE 2, ACTION_REQUIRED 3 and UNDEFINED
 * 4.
 */
package app.brewing.progress;

import app.brewing.status.BrewingStatus;

// Maps each brewing status's ordinal to the case index used by switch statements.
public abstract class BrewingStatusSwitchMap {
    public static final int[] $SwitchMap$app$brewing$status$BrewingStatus;

    static {
        // Sized by the enum's constant count at run time, so any status not listed keeps 0 and
        // reaches a switch's default; each try skips a constant that does not exist.
        int[] statuses = new int[BrewingStatus.values().length];
        try {
            statuses[BrewingStatus.BREWING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[BrewingStatus.IDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[BrewingStatus.ACTION_REQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[BrewingStatus.UNDEFINED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$brewing$status$BrewingStatus = statuses;
    }
}
