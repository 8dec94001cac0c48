/*
 * Builds two ordinal-indexed tables at class load, each sized to its enum's value count.
 * ProfileType PRIMARY and SECONDARY map to 1 and 2. MaintenanceState DESCALING_IN_PROGRESS,
 * FLUSHING_IN_PROGRESS and WAITING_FOR_FLUSHING map to 1, 2 and 3, and any unlisted constant keeps
 * 0.
 */
package app.launcher;

import maintenance.MaintenanceState;

import profile.ProfileType;

public abstract class StateSwitchMaps {
    public static final int[] $SwitchMap$profile$ProfileType;
    public static final int[] $SwitchMap$maintenance$MaintenanceState;

    static {
        int[] profileMapping = new int[ProfileType.values().length];
        // NoSuchFieldError is caught so a constant missing from the enum at run time leaves its
        // slot 0 rather than failing class initialization.
        try {
            profileMapping[ProfileType.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            profileMapping[ProfileType.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$profile$ProfileType = profileMapping;
        int[] stateMapping = new int[MaintenanceState.values().length];
        try {
            stateMapping[MaintenanceState.DESCALING_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMapping[MaintenanceState.FLUSHING_IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMapping[MaintenanceState.WAITING_FOR_FLUSHING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$maintenance$MaintenanceState = stateMapping;
    }
}
