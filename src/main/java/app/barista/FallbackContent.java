/*
 * Singleton composable body that draws ActionCellBase.render with null and 0, unless Compose
 * allows skipping.
 */
package app.barista;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FallbackContent implements Function2 {
    public static final FallbackContent INSTANCE;

    static {
        FallbackContent fallbackContent = new FallbackContent();
        INSTANCE = fallbackContent;
    }

    /**
     * getSkipping is consulted only when the low two bits of p2 equal 2; for example, 0, 1 or 3
     * always render.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Composer skippingComposer;
        // Skip the content when the composer reports that it can be skipped
        if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ot.ActionCellBase.render(null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
