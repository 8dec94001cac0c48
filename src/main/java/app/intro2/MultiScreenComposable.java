/*
 * Restartable Compose lambda for four action composables that share a content callback, a modifier
 * and a changed mask. Selector 0 picks UiHelpersKt.ResultActionsRow, 1 picks PrimaryActionButton,
 * 2 picks SecondaryActionButton, and any other value picks ContextUtils.ActionIconButton. Each
 * branch sets the low force bit on the captured flags, runs them through updateChangedFlags and
 * passes the result with the content and modifier.
 */
package app.intro2;

import bindings.ViewBindings;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.scan.qr.UiHelpersKt;

import app.ui.util.ContextUtils;

public final class MultiScreenComposable implements Function2 {
    public MultiScreenComposable(Function0 content, Modifier modifier, int flags, int selector) {
        this.selector = selector;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final int selector;

    public final Function0 content;

    public final Modifier modifier;

    public final int flags;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        int selector = this.selector;
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).intValue();
        // For example, selector 2 with flags 0 redraws SecondaryActionButton with
        // updateChangedFlags(1), and a selector of 7 or -1 falls to ActionIconButton.
        switch (selector) {
            case 0: {
                // Or-ing in 1 marks the restarted call as forced, so the callee recomposes instead
                // of skipping on unchanged arguments.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                UiHelpersKt.ResultActionsRow(this.content, this.modifier, $composer2, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ViewBindings.PrimaryActionButton(this.content, this.modifier, $composer2, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ViewBindings.SecondaryActionButton(this.content, this.modifier, $composer2, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ContextUtils.ActionIconButton(this.content, this.modifier, $composer2, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
