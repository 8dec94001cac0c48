package app.selection2;

import gq.EnumEntries;

/**
 * Whether one item or several may be selected at once.
 */
public enum SelectionMode {
  SINGLE,
  MULTIPLE;
  private static final EnumEntries $ENTRIES = v2.EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
