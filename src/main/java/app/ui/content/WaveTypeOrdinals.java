/*
 * Builds a lookup from each WaveState ordinal to the case number 1 to 4 used by switches over
 * WaveState.
 */
package app.ui.content;

public abstract class WaveTypeOrdinals {
    public static final int[] $SwitchMap$content$WaveState;

    static {
        // Sized to every constant; an unlisted constant, or one whose lookup fails with
        // NoSuchFieldError below, keeps 0 and matches no case.
        final int[] mapping = new int[WaveState.values().length];
        try {
            mapping[WaveState.FirstWave.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[WaveState.SecondWave.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[WaveState.ThirdWave.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[WaveState.FullWave.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$content$WaveState = mapping;
    }
}
