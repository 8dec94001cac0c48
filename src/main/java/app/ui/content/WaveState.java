/*
 * Seven wave stages whose declaration order gives ordinals 0 to 6. WaveStateMapper and
 * WaveSwitchMap both rely on these ordinals, so reordering the constants changes their results.
 */
package app.ui.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WaveState {
    Initial,
    FirstWave,
    SecondWave,
    ThirdWave,
    FullWave,
    Reset,
    Unkown;


    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final WaveStateMapper Companion = new WaveStateMapper();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
