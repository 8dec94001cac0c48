/*
 * Supplies default values for composition locals by kind: 0 gives ThemeTokens, 1 gives TextTokens,
 * and any other value gives a MutableStateFlow holding null.
 */
package app.theme;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlowKt;

public final class ThemeProvider implements Function0 {
    public final int kind;

    public ThemeProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ThemeTokens.INSTANCE;
            case 1:
                return TextTokens.INSTANCE;
            default:
                // Each call on this branch creates a new flow, unlike the shared singletons
                // returned above.
                return StateFlowKt.MutableStateFlow(null);
        }
    }
}
