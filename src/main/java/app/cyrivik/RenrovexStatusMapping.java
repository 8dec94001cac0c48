/*
 * Static table from MachineStatus ordinal to a case number: BREWING maps to 1,
 * DESCALING_IN_PROGRESS to 2, FLUSHING_IN_PROGRESS to 3 and WAITING_FOR_FLUSHING to 4, and every
 * other status stays 0.
 */
package app.cyrivik;

import app.device3.MachineStatus;

public abstract class RenrovexStatusMapping {
    public static final int[] $SwitchMap$app$machine$MachineStatus;

    static {
        int[] mapping = new int[MachineStatus.values().length];
        // Each entry is guarded on its own, so a constant absent at run time leaves its slot at 0
        // without skipping the rest.
        try {
            mapping[MachineStatus.BREWING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MachineStatus.DESCALING_IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MachineStatus.FLUSHING_IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MachineStatus.WAITING_FOR_FLUSHING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$machine$MachineStatus = mapping;
    }
}
