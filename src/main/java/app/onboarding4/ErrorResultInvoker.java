/*
 * Zero-argument callback that reports a fixed result code to a captured Function1 and returns
 * Unit.
 */
package app.onboarding4;

import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorResultInvoker implements Function0 {
    public final int code;
    public final Function1 callback;

    public ErrorResultInvoker(int code, Function1 callback) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Only code 0 sends RESULT_ERROR; any other value, such as 1 or -5, sends
        // RESULT_FACTORY_RESET_NEEDED. The callback's return value is discarded.
        switch (this.code) {
            case 0: {
                callback.invoke(UiKitResultCode.RESULT_ERROR);
                return Unit.INSTANCE;
            }
            default: {
                callback.invoke(UiKitResultCode.RESULT_FACTORY_RESET_NEEDED);
                return Unit.INSTANCE;
            }
        }
    }
}
