/*
 * Builds, once at class load, a table from WaveState ordinal to case numbers: SecondWave 1,
 * ThirdWave 2, FullWave 3, and 0 for the other four constants.
 */
package app.ui.content;

abstract public class WaveSwitchMap {
    // Maps WaveState ordinals to the case labels of switches over WaveState
    public static final int[] $SwitchMap$app$ui$content$WaveState;

    static {
        int[] is = new int[WaveState.values().length];
        try {
            // Each catch ignores NoSuchFieldError, which the JVM raises if that constant is absent
            // from the WaveState loaded at run time, and leaves that slot at 0.
            is[WaveState.SecondWave.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WaveState.ThirdWave.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WaveState.FullWave.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$content$WaveState = is;
    }
}
