/*
 * Draws a tinted eye icon whose picture follows a Boolean MutableState: true selects the theme's
 * eye-hide icon and false the eye-show icon. The state is read during composition, so a change to
 * it recomposes this lambda and swaps the painter, while $tint colors whichever icon is chosen.
 */
package app.ui.content;

import common.CustomTabIntentFactory;
import androidx.compose.foundation.ImageKt;
import app.ui.theme.AppTheme;
import app.ui.theme.AppIcons;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class EyeIconLambda implements Function2 {
    public final long $tint;
    public final MutableState $visibleState;

    public EyeIconLambda(long j, MutableState mutableState) {
        this.$tint = j;
        this.$visibleState = mutableState;
    }

    @Override // mq.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composeContext = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips the whole body when the incoming mask's low two bits equal 2 and the composer
        // allows skipping. For example, mask 6 gives 6 & 3 = 2 and may skip, while 3 or 0 always
        // redraws.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composeContext).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier modifierV = ComposeCalls.size(20);
            Painter painter;
            if (((Boolean) this.$visibleState.getValue()).booleanValue()) {
                ComposerImpl composerImpl2 = (ComposerImpl) composeContext;
                // Each branch opens two replaceable groups with keys distinct from the other
                // branch's and closes both before leaving. This keeps start and end calls
                // balanced, and toggling the state replaces this group's contents instead of
                // reusing the other branch's slots.
                composerImpl2.startReplaceableGroup(2027667497);
                AppIcons themeValues = composerImpl2.consume(AppTheme.defaultTheme);
                composerImpl2.startReplaceableGroup(524052672);
                painter = CustomTabIntentFactory.EyeIcon(themeValues.icons.getEyeHide(), composerImpl2, 0);
                composerImpl2.endReplaceableGroup();
                composerImpl2.endReplaceableGroup();
            } else {
                ComposerImpl composerImpl2 = (ComposerImpl) composeContext;
                composerImpl2.startReplaceableGroup(2027756777);
                AppIcons themeValues = composerImpl2.consume(AppTheme.defaultTheme);
                composerImpl2.startReplaceableGroup(1541331146);
                painter = CustomTabIntentFactory.EyeIcon(themeValues.icons.getEyeShow(), composerImpl2, 0);
                composerImpl2.endReplaceableGroup();
                composerImpl2.endReplaceableGroup();
            }
            long j = this.$tint;
            // Tints with blend mode 5 (SrcIn), ColorFilter.tint's own.
            // The empty description leaves the icon with no spoken label.
            ImageKt.Image(painter, "", modifierV, null, null, 0.0f, ComposeCalls.tint(j), composeContext, 384, 56);
        }
        return Unit.INSTANCE;
    }
}
