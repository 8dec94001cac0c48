/*
 * Builds two ordinal lookup tables once at class load. In the MachineProcessState table,
 * DESCALING_IN_PROGRESS, FLUSHING_IN_PROGRESS and WAITING_FOR_FLUSHING map to 1, 2 and 3. In the
 * MachineConnectionState table, CONNECTED maps to 1 and UPDATE_IN_PROGRESS to 2.
 */
package app.machine;

import app.device.MachineConnectionState;
import app.device.MachineProcessState;

/** Ordinal lookup tables for switches over machine process and connection states. */
public abstract class StateSwitchMaps {
    public static final int[] $SwitchMap$app$device$MachineProcessState;
    public static final int[] $SwitchMap$app$device$MachineConnectionState;

    static {
        // The array is sized to the enum, so every ordinal is a valid index and each unlisted
        // constant reads 0.
        int[] processStates = new int[MachineProcessState.values().length];
        // A constant missing at run time throws NoSuchFieldError; it is caught per entry, so the
        // remaining entries still fill in.
        try {
            processStates[MachineProcessState.DESCALING_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            processStates[MachineProcessState.FLUSHING_IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            processStates[MachineProcessState.WAITING_FOR_FLUSHING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$device$MachineProcessState = processStates;
        int[] connectionStates = new int[MachineConnectionState.values().length];
        try {
            connectionStates[MachineConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[MachineConnectionState.UPDATE_IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$device$MachineConnectionState = connectionStates;
    }
}
