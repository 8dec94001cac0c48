/*
 * Restartable Compose lambda for two composables that take only a modifier. Selector 0 redraws
 * UiHelpersKt.ResultSummary and any other value redraws ActionCellBase.ActionCell, each with the
 * captured modifier and with flags | 1 run through updateChangedFlags.
 */
package app.intro2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import support.ActionCellBase;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.scan.qr.UiHelpersKt;

public final class SectionComposable implements Function2 {
    public SectionComposable(Modifier modifier, int flags, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final int selector;

    public final Modifier modifier;

    public final int flags;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        int selector = this.selector;
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).intValue();
        switch (selector) {
            case 0:
                UiHelpersKt.ResultSummary(this.modifier, $composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Every selector other than 0, including negative values, lands here.
            default:
                ActionCellBase.ActionCell(this.modifier, $composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
