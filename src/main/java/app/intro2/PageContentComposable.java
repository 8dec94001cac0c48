/*
 * Restartable Compose lambda that redraws CustomTabIntentFactory.IntroScreen with everything it
 * captured: the title, the enabled state, the icon, the icon resource, five action callbacks, the
 * content lambda and the modifier. Each invoke passes the same captured values again along with
 * two re-marked changed masks.
 */
package app.intro2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import ui.design.ProgressPosition;

import kotlin.Unit;

import helpers.CustomTabIntentFactory;

public final class PageContentComposable implements Function2 {
    public PageContentComposable(String title, boolean enabled, ProgressPosition icon,
                                 int iconRes, Function0 firstAction, Function0 secondAction,
                                 Function0 thirdAction, Function0 fourthAction,
                                 Function0 fifthAction, ComposableLambda content, Modifier modifier, int flags, int extraFlags) {
        // The constructor order matches the argument order of IntroScreen, so each captured value
        // goes back to the same position on every redraw.
        this.title = title;
        this.enabled = enabled;
        this.icon = icon;
        this.iconRes = iconRes;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public final String title;
    public final boolean enabled;
    public final ProgressPosition icon;
    public final int iconRes;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;

    public final Function0 fourthAction;

    public final Function0 fifthAction;

    public final ComposableLambda content;

    public final Modifier modifier;

    public final int flags;

    public final int extraFlags;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Only the first mask gets the force bit through | 1, and extraFlags runs through
        // updateChangedFlags unchanged. Compose packs the changed state of many parameters into
        // more than one int, so the second mask covers the later arguments.
        CustomTabIntentFactory.IntroScreen(this.title, this.enabled, this.icon, this.iconRes, this.firstAction,
                this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction,
                this.content, this.modifier, $composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.extraFlags));
        return Unit.INSTANCE;
    }
}
