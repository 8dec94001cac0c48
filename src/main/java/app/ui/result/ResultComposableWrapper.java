/*
 * Holds a view model and five callbacks and passes them to either
 * WifiCredentialsContent.showResult or showResultPreview. Which one is called depends on the
 * constructor used. Both targets receive the updated flags first, then the state, the callbacks in
 * the order retry, dismiss, confirm, cancel, back, and the composer last.
 */
package app.ui.result;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui2.WifiCredentialsContent;

public final class ResultComposableWrapper implements Function2 {

    /**
     * 0 selects showResult and 1 selects showResultPreview; only the constructors set it.
     */
    public final int variant;

    public final Function0 onCancel;

    public final Function0 onBack;

    public final Function0 onRetry;

    public final Function0 onDismiss;

    public final Function0 onConfirm;

    public final NetworkSetupViewModel state;

    public final int flags;

    /**
     * Putting the state first selects variant 0; the two constructors differ only in where the
     * state appears.
     */
    public ResultComposableWrapper(NetworkSetupViewModel state, Function0 onRetry, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onBack, int flags) {
        this.variant = 0;

        this.state = state;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.flags = flags;
    }

    /**
     * Putting the state last selects variant 1, the preview path.
     */
    public ResultComposableWrapper(Function0 onRetry, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onBack, NetworkSetupViewModel state, int flags) {
        this.variant = 1;

        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) arg1;
                Integer flag = (Integer) arg2;
                // Throws NullPointerException when the second argument is null; its value is
                // otherwise unused.
                flag.getClass();
                // The stored flags get bit 0 set before updateChangedFlags; for example, a stored
                // 4 becomes 5.
                WifiCredentialsContent.showResult(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), state, onRetry, onDismiss, onConfirm, onCancel, onBack, composer);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                // Unboxing also throws on a null second argument, and the value is discarded.
                Integer flag = ((Integer) arg2).intValue();
                WifiCredentialsContent.showResultPreview(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), state, onRetry, onDismiss, onConfirm, onCancel, onBack, composer);
                return Unit.INSTANCE;
            }
        }
    }

}
