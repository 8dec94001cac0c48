package app.setup.ui;

import lambdas.ComposableBlock;

/**
 * Holds the default Wi-Fi state block, built once when the class loads.
 */
public abstract class DefaultStates {

    public static final ComposableBlock defaultWifiState;

    static {
        HeaderItemContent content = HeaderItemContent.instance;
        // The false flag and the numeric key are passed through as they stand to ComposableBlock.
        defaultWifiState = new ComposableBlock(1203410256, content, false);
    }
}
