/*
 * Maps a float to a WaveState by truncating it toward zero and matching it against ordinals. For
 * example, 2.9 gives SecondWave, -0.5 and NaN give Initial, and 6 or anything larger gives Unkown.
 */
package app.ui.content;

public final class WaveStateMapper {
    public static WaveState fromValue(float value) {
        return ((int) value) == WaveState.Initial.ordinal() ? WaveState.Initial : ((int) value) == WaveState.FirstWave.ordinal() ? WaveState.FirstWave : ((int) value) == WaveState.SecondWave.ordinal() ? WaveState.SecondWave : ((int) value) == WaveState.ThirdWave.ordinal() ? WaveState.ThirdWave : ((int) value) == WaveState.FullWave.ordinal() ? WaveState.FullWave : ((int) value) == WaveState.Reset.ordinal() ? WaveState.Reset : WaveState.Unkown;
    }
}
