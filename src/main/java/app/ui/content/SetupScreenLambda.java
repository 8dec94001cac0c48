/*
 * Captures the painter, modifier, title, subtitle, two click callbacks and both masks of one
 * ComposeUtils.SetupScreen call, and replays that call whenever it is invoked with a Composer.
 */
package app.ui.content;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import t1.ComposeKt;
import v2.ComposeUtils;
import kotlin.Unit;

public final class SetupScreenLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $contentModifier;
    public final Function0 $onPrimaryClick;
    public final Function0 $onSecondaryClick;
    public final String $subtitle;
    public final String $title;
    public final Painter $painter;

    /**
     * Stores arguments in call order, so invoke passes them to SetupScreen positionally with no
     * reordering.
     */
    public SetupScreenLambda(Painter painter, Modifier modifier2, String str, String str2, Function0 function0, Function0 function02, int i, int i2) {
        this.$painter = painter;
        this.$contentModifier = modifier2;
        this.$title = str;
        this.$subtitle = str2;
        this.$onPrimaryClick = function0;
        this.$onSecondaryClick = function02;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // mq.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The OR sets the lowest bit (2 | 1 = 3) before ComposeKt.updateChangedFlags; $$default is
        // passed on untouched.
        int iUpdateChangedFlags = ComposeKt.updateChangedFlags(this.$$changed | 1);
        ComposeUtils.SetupScreen(this.$painter, this.$contentModifier, this.$title, this.$subtitle, this.$onPrimaryClick, this.$onSecondaryClick, (Composer) obj, iUpdateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
