/*
 * Holds every argument of one CustomTabIntentFactory.textField call and replays that call with
 * whichever Composer invoke receives.
 */
package app.ui.content;

import common.CustomTabIntentFactory;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class SetupFieldLambda implements Function2 {
    public final InputFieldListeners $colors;
    public final int $$changed;
    public final int $$default;
    public final Function1 $onValueChange;
    public final String $text;
    public final InputFieldType $style;
    public final boolean $enabled;
    public final String $label;
    public final Modifier $modifier;

    public SetupFieldLambda(Modifier modifier, InputFieldType inputFieldType, String str, boolean z, String str2, Function1 function1, InputFieldListeners inputFieldListeners, int i, int i2) {
        this.$modifier = modifier;
        this.$style = inputFieldType;
        this.$text = str;
        this.$enabled = z;
        this.$label = str2;
        this.$onValueChange = function1;
        this.$colors = inputFieldListeners;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // mq.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is ORed into the saved mask (4 becomes 5), and the result goes through Compose's
        // RecomposeScopeImplKt.updateChangedFlags so the field is not skipped as unchanged.
        // $$default is forwarded exactly as captured, and the second invoke argument is not read.
        CustomTabIntentFactory.textField(this.$modifier, this.$style, this.$text, this.$enabled, this.$label, this.$onValueChange, this.$colors, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
