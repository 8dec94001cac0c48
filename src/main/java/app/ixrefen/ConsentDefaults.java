/*
 * Builds one composable lambda at class load, backed by the shared IxreFenScreen instance, and
 * exposes it as a static default.
 */
package app.ixrefen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ConsentDefaults {
    public static final ComposableLambda defaultState;

    static {
        IxreFenScreen screen = IxreFenScreen.instance;
        defaultState = ComposableLambdaKt.composableLambdaInstance(-130241305, false, screen);
    }
}
