/*
 * Calls WifiCredentialsContent.showErrorPreview with the stored host state and callback, passing
 * the stored flags with bit 0 set through updateChangedFlags. index picks a branch, and every
 * index reaches the same call.
 */
package app.ui.result;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.WifiCredentialsContent;

public final class ResultComposableInvokerB implements Function2 {
    public final int changedFlags;
    public final ResultStateBase host;

    public final kotlin.jvm.functions.Function1 callback;
    /**
     * 0 takes the first case, and any other value takes the default case.
     */
    public final int index;

    public ResultComposableInvokerB(ResultStateBase host, kotlin.jvm.functions.Function1 callback, int changedFlags, int index) {
        this.index = index;
        this.host = host;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException on a null second argument; the resulting
                // value is not used.
                Integer flag = ((Integer) obj2).intValue();
                WifiCredentialsContent.showErrorPreview(host, callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                Integer flag = ((Integer) obj2).intValue();
                WifiCredentialsContent.showErrorPreview(host, callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }

}
