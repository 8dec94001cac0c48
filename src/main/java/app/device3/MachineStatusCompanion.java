package app.device3;

/**
 * The companion object of MachineStatus, reached as MachineStatus.Companion; no caller asks it for
 * anything beyond the enum's own entries.
 */
public final class MachineStatusCompanion {
}
