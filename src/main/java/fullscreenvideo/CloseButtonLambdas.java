/*
 * Holds one shared composable lambda that wraps CloseButtonContent, so the close icon content is
 * created once and reused.
 */
package fullscreenvideo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CloseButtonLambdas {
    public static final ComposableLambda closeButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1427395903, false, CloseButtonContent.INSTANCE);
}
