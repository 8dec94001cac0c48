/*
 * A stateless composable body that renders ActionCellBase.content with a null first argument,
 * unless Compose allows this pass to be skipped.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import common.ActionCellBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TasteDifferenceContentLambda implements Function2 {
    /**
     * There are no other fields, so this one instance can be shared by every caller.
     */
    public static final TasteDifferenceContentLambda INSTANCE = new TasteDifferenceContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skipComposer;
        // Skip when the inputs are unchanged
        if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            ActionCellBase.content(null, composer, 0);
        }
        return Unit.INSTANCE;
    }

}
