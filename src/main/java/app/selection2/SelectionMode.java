/*
 * Two-valued selection mode whose constants are also exposed as a cached Kotlin EnumEntries list.
 */
package app.selection2;

import kotlin.enums.EnumEntries;

public enum SelectionMode {
  SINGLE,
  MULTIPLE;
  /**
   * Built once from values(), so getEntries returns the same list on every call.
   */
  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
