package app.device3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The current descaling status of the machine, including whether or not it is needed.
 */
public enum DescalingStatus {

  /**
   * NO_DESCALING_DATA_AVAILABLE is kept apart from NO_DESCALING_NEEDED, so missing data is never
   * read as "not needed".
   */
  NO_DESCALING_NEEDED, DESCALING_NEEDED, NO_DESCALING_DATA_AVAILABLE;

  private static final EnumEntries<DescalingStatus> entries = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<DescalingStatus> getEntries() {
    return entries;
  }

}
