/*
 * Three variance kinds, with the entries list built once from values() and returned by getEntries.
 */
package tq;

public enum b0_2 {
    INVARIANT,
    IN,
    OUT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
