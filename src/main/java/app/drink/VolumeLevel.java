/*
 * Maps five volume steps to a numeric level and an illustration drawable. Levels run 1 to 5 in
 * declaration order, so each level equals its ordinal plus one; VERY_LOW is 1 and VERY_HIGH is 5.
 * Code that stores or compares volumes can use getLevel, and screens can show getImageRes.
 */
package app.drink;

import com.jdecoffee.lorbarista.R;

public enum VolumeLevel {
    VERY_LOW(1, R.drawable.illustration_volume_very_low),
    LOW(2, R.drawable.illustration_volume_low),
    MEDIUM(3, R.drawable.illustration_volume_medium),
    HIGH(4, R.drawable.illustration_volume_high),
    VERY_HIGH(5, R.drawable.illustration_volume_very_high);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int level;
    private final int imageRes;

    VolumeLevel(final int level, final int imageRes) {
        this.level = level;
        this.imageRes = imageRes;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final int getLevel() {
        return this.level;
    }
}
