/*
 * Offers two composable bodies around one captured Painter, chosen by $r8$classId: id 0 shows
 * WifiCredentialsContent.ContentScreen with it, and any other id draws it as an Icon. Both skip
 * when the incoming mask's low two bits equal 2 and the composer can skip.
 */
package app.ui.content;

import app.ui2.WifiCredentialsContent;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import r1.ColorValue;
import r1.ContentColorKt;
import r1.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import t1.CompositionLocal;
import kotlin.Unit;

public final class WaveContentLambda implements Function2 {
    public final int $r8$classId;
    public final Painter $painter;

    public WaveContentLambda(Painter painter, int i) {
        this.$r8$classId = i;
        this.$painter = painter;
    }

    @Override // mq.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composeContext = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composeContext).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Passes 0 as the callee's changed mask instead of forwarding this lambda's
                    // own mask.
                    WifiCredentialsContent.ContentScreen(this.$painter, composeContext, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composeContext = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composeContext).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    CompositionLocal local = ContentColorKt.LocalContentColor;
                    // The tint is the current LocalContentColor, so the icon matches whatever
                    // content color an enclosing component provides. The empty description leaves
                    // it with no spoken label.
                    long color = ((ColorValue) ((ComposerImpl) composeContext).consume(local)).value;
                    IconKt.Icon(this.$painter, "", null, color, composeContext, 0, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
