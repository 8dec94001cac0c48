/*
 * Three retention levels, with an entries list built once from values().
 */
package annotations;

public enum AnnotationRetention {
    RUNTIME,
    BINARY,
    SOURCE;

    private static final enums.EnumEntries $ENTRIES = entries.EnumEntriesFactory.enumEntries(values());
}
