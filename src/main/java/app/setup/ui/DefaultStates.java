package app.setup.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the default Wi-Fi state block, built once when the class loads.
 */
public abstract class DefaultStates {

    public static final ComposableLambda defaultWifiState;

    static {
        HeaderItemContent content = HeaderItemContent.INSTANCE;
        // The false flag and the numeric key are passed through as they stand.
        defaultWifiState = ComposableLambdaKt.composableLambdaInstance(1203410256, false, content);
    }
}
