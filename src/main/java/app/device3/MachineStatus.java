/*
 * Machine states, each with a lowercase name and a numeric code. The codes have gaps (3–5, then
 * 10–12). UNDEFINED uses 0 and UNKNOWN uses -1. A MachineStatusCompanion instance is exposed as
 * Companion.
 */
package app.device3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MachineStatus {
  IDLE("idle", 3),
  BREWING("brewing", 4),
  UNDEFINED("undefined", 0),
  ACTION_REQUIRED("action_required", 5),
  DESCALING_IN_PROGRESS("descaling_in_progress", 10),
  WAITING_FOR_FLUSHING("waiting_for_flushing", 11),
  FLUSHING_IN_PROGRESS("flushing_in_progress", 12),
  UNKNOWN("unknown", -1);

  private final String status;
  /**
   * The code is stored as a long, although every constant here fits in an int.
   */
  private final long statusCode;

  private static final EnumEntries<MachineStatus> entries = EnumEntriesKt.enumEntries(values());
  public static final MachineStatusCompanion Companion = new MachineStatusCompanion();

  MachineStatus(String status, long statusCode) {
    this.status = status;
    this.statusCode = statusCode;
  }

  public static EnumEntries<MachineStatus> getEntries() {
    return entries;
  }

  public final String getStatus() {
    return this.status;
  }

  public final long getStatusCode() {
    return this.statusCode;
  }
}
