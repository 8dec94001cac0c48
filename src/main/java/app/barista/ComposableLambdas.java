/*
 * Holds one shared composable lambda, built once at class load around FallbackContent.INSTANCE,
 * with a fixed key and false for its tracked flag.
 */
package app.barista;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {

    public static final ComposableLambda composableLambda;

    static {
        FallbackContent fallbackContent = FallbackContent.INSTANCE;
        composableLambda = ComposableLambdaKt.composableLambdaInstance(-993489259, false, fallbackContent);
    }
}
