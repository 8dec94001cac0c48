/*
 * Restartable Compose lambda that redraws one of three composables, chosen by selector, with the
 * arguments captured at construction. Selector 0 gives FailureHandler.IntroPage, 1 gives
 * RenrovexContent.IntroPageCard, and any other value gives ButtonDefaults.TextActionButton.
 * Compose calls invoke with the composer and a changed mask, and the branch re-marks one captured
 * mask through updateChangedFlags before passing it on.
 */
package app.intro2;

import failure.FailureHandler;

import renrovex.RenrovexContent;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import buttons.ButtonDefaults;

import kotlin.Unit;

public final class ActionComposable implements Function2 {
    public ActionComposable(IntroPageData data, int flags, Function0 onNextClick, Modifier modifier,
                            int extraFlags) {
        // This constructor fixes selector 0, so such an instance always redraws IntroPage.
        this.selector = 0;
        this.data = data;
        this.flags = flags;
        this.action = onNextClick;
        this.modifier = modifier;
        this.extraFlags = extraFlags;
    }

    public ActionComposable(Object object, Function0 action, Modifier modifier, int flags,
                            int extraFlags, int selector) {
        this.selector = selector;
        this.data = object;
        this.action = action;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public final int selector;
    public final Object data;
    public final int flags;

    public final Function0 action;

    public final Modifier modifier;

    public final int extraFlags;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.selector) {
            case 0: {
                Composer $composer2 = (Composer) $composer;
                ((Integer) $changed).intValue();
                // The branches differ in which mask takes the low force bit: here extraFlags is
                // re-marked and flags is passed unchanged, while cases 1 and the default re-mark
                // flags instead.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1);
                FailureHandler.IntroPage(this.flags, changedFlags, (IntroPageData) this.data, this.modifier,
                        this.action, $composer2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer1 = (Composer) $composer;
                ((Integer) $changed).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // For example, with flags 4 this passes updateChangedFlags(5) as the first
                // argument and extraFlags untouched as the second.
                RenrovexContent.IntroPageCard(changedFlags, this.extraFlags, (IntroPageData) this.data,
                        this.modifier, this.action, $composer1);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer3 = (Composer) $composer;
                ((Integer) $changed).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // data is cast according to the selector: IntroPageData for 0 and 1 and String
                // otherwise, so a mismatched constructor argument fails with a ClassCastException.
                ButtonDefaults.TextActionButton((String) this.data, this.action,
                        this.modifier, $composer3, changedFlags, this.extraFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
