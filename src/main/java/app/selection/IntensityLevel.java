/*
 * Intensity choices from 5 through 13, each carrying its numeric level. getEntries returns a list
 * of the constants that is built once from values().
 */
package app.selection;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IntensityLevel {
    INTENSITY_5(5),
    INTENSITY_6(6),
    INTENSITY_7(7),
    INTENSITY_8(8),
    INTENSITY_9(9),
    INTENSITY_10(10),
    INTENSITY_11(11),
    INTENSITY_12(12),
    INTENSITY_13(13);

    public static EnumEntries<IntensityLevel> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES;
    /**
     * Numeric level matching the constant's suffix; e.g. INTENSITY_7 holds 7.
     */
    private final int level;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    IntensityLevel(int i) {
        this.level = i;
    }

    public final int getLevel() {
        return this.level;
    }

}
