/*
 * Renders one String as Material3 text in one of four styles chosen by $r8$classId. Case 0 draws a
 * padded headline in the app text color, case 1 a label in LightLabelText, case 2 small body text,
 * and any other id medium body text. Each branch first checks the incoming mask and composer so an
 * unchanged call can be skipped.
 */
package app.ui.content;

import app.ui.theme.Dimens;
import androidx.compose.ui.Modifier;
import fo.AppColors;
import fo.AppColorsKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import t1.CompositionLocal;
import app.theme.ColorKt;
import app.theme.TextStyles;
import x3.TextAlignment;
import kotlin.Unit;

public final class StatusTextLambda implements Function2 {
    /**
     * Values 0, 1 and 2 select named cases; every other value, including negatives, falls to the
     * bodyMedium branch.
     */
    public final int $r8$classId;
    public final String f$0;

    @Override // mq.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composeContext = (Composer) obj;
                ComposerImpl composerImpl;
                // Skip test shared by all branches: a mask whose low bits are 2, such as 2 or 6,
                // skips when the composer allows it, while 0, 1 or 3 always redraws.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composeContext).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String str = this.f$0;
                    // A null string emits nothing in this branch; cases 1 to 3 pass f$0 to Text
                    // without this check.
                    if (str != null) {
                        Modifier modifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.a,
                                Dimens.horizontalPadding, 0.0F, 2);
                        CompositionLocal local = TypographyKt.LocalTypography;
                        ComposerImpl composerImpl2 = (ComposerImpl) composeContext;
                        // Typography and LocalAppColors are read through the composer, so a
                        // different value provided above this text is picked up on recomposition.
                        TextStyle headlineSmall = ((Typography) composerImpl2.consume(local)).headlineSmall;
                        TextKt.Text(str, modifier, ((AppColors) composerImpl2.consume(AppColorsKt.LocalAppColors)).textColor, 0L, null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, headlineSmall, composerImpl2, 48, 0, 65016);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composeContext = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composeContext).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextStyle labelText = TextStyles.labelText;
                    long j = ColorKt.LightLabelText;
                    TextAlignment textAlignment = new TextAlignment(3);
                    // The color and style here come from static fields rather than composition
                    // locals, so they do not follow a provided theme.
                    TextKt.Text(this.f$0, null, j, 0L, null, null, null, 0L, null, textAlignment, 0L, 2, false, 1, 0, null, labelText, composeContext, 384, 1575984, 54778);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String str = this.f$0;
                Composer composeContext = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composeContext).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    CompositionLocal local = TypographyKt.LocalTypography;
                    TextStyle bodySmall = ((Typography) ((ComposerImpl) composeContext).consume(local)).bodySmall;
                    TextAlignment textAlignment = new TextAlignment(3);
                    TextKt.Text(str, null, 0L, 0L, null, null, null, 0L, null, textAlignment, 0L, 0, false, 0, 0, null, bodySmall, composeContext, 0, 0, 65022);
                }
                return Unit.INSTANCE;
            }
            default: {
                String str2 = this.f$0;
                Composer composeContext2 = (Composer) obj;
                ComposerImpl composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composeContext2).skipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    CompositionLocal local = TypographyKt.LocalTypography;
                    TextStyle bodyMedium = ((Typography) ((ComposerImpl) composeContext2).consume(local)).bodyMedium;
                    // No alignment is passed, so Text uses its default, unlike the other three
                    // branches, which pass TextAlignment(3).
                    TextKt.Text(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composeContext2, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Neither argument is checked here; only case 0 tests the string for null.
     */
    public StatusTextLambda(String str, int i) {
        this.$r8$classId = i;
        this.f$0 = str;
    }
}
