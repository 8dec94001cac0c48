package insets;

import enums.EnumEntries;

import enumsupport.EnumSupport;

/**
 * ENTRIES is built once from values() in declaration order.
 */
public enum InsetsSide {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    private static final EnumEntries ENTRIES = EnumSupport.entriesOf(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
