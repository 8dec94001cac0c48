/*
 * Wraps the play button body in one shared ComposableLambda instance that callers can pass
 * wherever composable content is expected.
 */
package app.intro2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlayButtonComposables {
    public static final ComposableLambda playButtonLambda = ComposableLambdaKt.composableLambdaInstance(-917429894, false, PlayButtonComposable.INSTANCE);
}
