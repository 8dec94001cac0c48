package app.ui.content;

import gq.EnumEntries;
import v2.ComposeUtils;

public enum WaveState {
    Initial,
    FirstWave,
    SecondWave,
    ThirdWave,
    FullWave,
    Reset,
    Unkown;


    /**
     * Built once from values() when the class loads, so getEntries always hands back the same
     * instance.
     */
    private static final EnumEntries $ENTRIES = ComposeUtils.enumEntries(values());

    public static final WaveStateMapper Companion = new WaveStateMapper();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
