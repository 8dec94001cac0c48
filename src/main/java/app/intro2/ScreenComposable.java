package app.intro2;

import layout.Modifier;

import functions.Function2;

import runtime.ComposeContext;
import runtime.ComposeFlags;

import common.Unit;

import helpers.DrinkDetailsNavigator;

/**
 * Restart lambda for LabeledText that replays the captured resource ids, modifier and flags.
 */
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
        ComposeContext $composer2 = (ComposeContext) $composer;
        ((Integer) $changed).intValue();
        DrinkDetailsNavigator.LabeledText(this.labelRes, this.textRes, this.modifier, $composer2,
                ComposeFlags.updateChangedFlags(this.flags | 1), this.padding);
        return Unit.INSTANCE;
    }
}
