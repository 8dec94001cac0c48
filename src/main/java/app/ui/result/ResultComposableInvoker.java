/*
 * Calls WifiCredentialsContent.showLoadingPreview again with the message, count and enabled values
 * captured at construction. The stored flags are passed with bit 0 set, through
 * updateChangedFlags.
 */
package app.ui.result;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.WifiCredentialsContent;

public final class ResultComposableInvoker implements Function2 {
    public final int changedFlags;
    public final int count;
    public final boolean enabled;
    public final String message;

    public ResultComposableInvoker(String message, int count, int changedFlags, boolean enabled) {
        this.message = message;
        this.count = count;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        Integer flag = (Integer) arg2;
        // Throws NullPointerException when the second argument is null; its value is otherwise
        // ignored.
        flag.getClass();
        WifiCredentialsContent.showLoadingPreview(message, count, enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

}
