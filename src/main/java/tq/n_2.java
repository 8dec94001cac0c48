/*
 * Three parameter kinds (instance, extension receiver and value), with entries cached once from
 * values().
 */
package tq;

public enum n_2 {
    INSTANCE,
    EXTENSION_RECEIVER,
    VALUE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
