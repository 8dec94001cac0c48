/*
 * Holds the arguments of one IntroScreenContent.IntroPage call so the call can be run again later
 * as a two-argument function. invoke takes a Composer and a boxed int of flags, and it ignores the
 * flags. It then calls IntroPage with the stored fields and returns Unit.
 */
package app.intro;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import screens.IntroScreenContent;

import ui.design.ProgressPosition;

import kotlin.Unit;

import text.TextStyles;

import theme.Palette;

public final class IntroScreenComposable implements Function2 {
    public final boolean showBack;
    public final ProgressPosition stage;
    public final int index;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function0 onSkip;
    public final Function0 onDone;
    public final Function0 onAction;
    public final Palette colors;
    public final TextStyles typography;
    /**
     * These are the change flags captured with the original arguments; they are reused each time
     * invoke runs.
     */
    public final int changed;

    public IntroScreenComposable(boolean showBack, ProgressPosition stage, int index, Function0 onBack, Function0 onNext, Function0 onSkip, Function0 onDone, Function0 onAction, Palette colors, TextStyles typography, int changed) {
        this.showBack = showBack;
        this.stage = stage;
        this.index = index;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onSkip = onSkip;
        this.onDone = onDone;
        this.onAction = onAction;
        this.colors = colors;
        this.typography = typography;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composeArg, Object flagsArg) {
        Composer composeContext = (Composer)composeArg;
        ((Integer)flagsArg).intValue();
        // changed | 1 sets the low bit of the change flags before updateChangedFlags adjusts them,
        // and the Compose runtime reads that bit as a forced recomposition.
        IntroScreenContent.IntroPage(this.showBack, this.stage, this.index, this.onBack, this.onNext, this.onSkip, this.onDone, this.onAction, this.colors, this.typography, composeContext, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
