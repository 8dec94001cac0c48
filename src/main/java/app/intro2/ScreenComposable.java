/*
 * Restartable Compose lambda that redraws DrinkDetailsNavigator.LabeledText with the two captured
 * resource ids and the modifier.
 */
package app.intro2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import helpers.DrinkDetailsNavigator;

public final class ScreenComposable implements Function2 {
    public ScreenComposable(int labelRes, int textRes, Modifier screenModifier, int flags, int padding) {
        this.labelRes = labelRes;
        this.textRes = textRes;
        this.modifier = screenModifier;
        this.flags = flags;
        this.padding = padding;
    }

    public final int labelRes;
    public final int textRes;
    public final Modifier modifier;
    public final int flags;

    public final int padding;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).intValue();
        // flags receives the force bit through | 1 before updateChangedFlags, and padding is
        // passed unchanged as the last argument after the changed mask.
        DrinkDetailsNavigator.LabeledText(this.labelRes, this.textRes, this.modifier, $composer2,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.padding);
        return Unit.INSTANCE;
    }
}
