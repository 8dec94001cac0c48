/*
 * Zero-argument callback whose kind picks what runs on invoke. Kinds 0 to 8 cast target to a
 * NavController and hand it, the finished flag, a result code and an optional NavActionLambda
 * follow-up to UiSupportKt.finishOrRun. Any other kind, including the 9 that the Function0
 * constructor always sets, runs the wrapped function unless finished is true. Every branch returns
 * Unit.
 */
package app.wifi.screens;

import app.ui.util.UiSupportKt;
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.navigation.NavController;

public final class ScreenCallback implements Function0 {
    public final int kind;
    /**
     * Passed to finishOrRun by kinds 0 to 8, and blocks the wrapped call in the default branch.
     */
    public final boolean finished;
    /**
     * Held as Object so one class can carry either a NavController for kinds 0 to 8 or a Function0
     * for the default branch.
     */
    public final Object target;

    /**
     * Wraps an arbitrary action as kind 9, which invoke routes to the default branch.
     */
    public ScreenCallback(Function0 target, boolean finished) {
        this.kind = 9;
        this.finished = finished;
        this.target = target;
    }

    /**
     * The caller picks the kind; a value from 0 to 8 gives a navigator branch in invoke.
     */
    public ScreenCallback(NavController navigator, boolean finished, int kind) {
        this.kind = kind;
        this.target = navigator;
        this.finished = finished;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 1, 2, 6 and 7 all report RESULT_USER_CANCELED with no follow-up action.
            case 0: {
                UiKitResultCode uiKitResultCode = UiKitResultCode.RESULT_USER_CANCELED;
                NavController appNavigator = (NavController) this.target;
                UiSupportKt.finishOrRun(appNavigator, this.finished, uiKitResultCode, null);
                return Unit.INSTANCE;
            }
            case 1: {
                UiKitResultCode uiKitResultCode = UiKitResultCode.RESULT_USER_CANCELED;
                NavController appNavigator = (NavController) this.target;
                UiSupportKt.finishOrRun(appNavigator, this.finished, uiKitResultCode, null);
                return Unit.INSTANCE;
            }
            case 2: {
                UiKitResultCode uiKitResultCode = UiKitResultCode.RESULT_USER_CANCELED;
                NavController appNavigator = (NavController) this.target;
                UiSupportKt.finishOrRun(appNavigator, this.finished, uiKitResultCode, null);
                return Unit.INSTANCE;
            }
            // Kinds 3, 4 and 8 report RESULT_ERROR with a NavActionLambda on the same navigator,
            // differing only in the number given to it: 10, 9 and 29.
            case 3: {
                UiKitResultCode uiKitResultCode = UiKitResultCode.RESULT_ERROR;
                NavController appNavigator = (NavController) this.target;
                UiSupportKt.finishOrRun(appNavigator, this.finished, uiKitResultCode, new NavActionLambda(appNavigator, 10));
                return Unit.INSTANCE;
            }
            case 4: {
                UiKitResultCode uiKitResultCode = UiKitResultCode.RESULT_ERROR;
                NavController appNavigator = (NavController) this.target;
                UiSupportKt.finishOrRun(appNavigator, this.finished, uiKitResultCode, new NavActionLambda(appNavigator, 9));
                return Unit.INSTANCE;
            }
            // Kind 5 is the one cancel branch that also passes a follow-up NavActionLambda, built
            // with 12.
            case 5: {
                UiKitResultCode uiKitResultCode = UiKitResultCode.RESULT_USER_CANCELED;
                NavController appNavigator = (NavController) this.target;
                UiSupportKt.finishOrRun(appNavigator, this.finished, uiKitResultCode, new NavActionLambda(appNavigator, 12));
                return Unit.INSTANCE;
            }
            case 6: {
                UiKitResultCode uiKitResultCode = UiKitResultCode.RESULT_USER_CANCELED;
                NavController appNavigator = (NavController) this.target;
                UiSupportKt.finishOrRun(appNavigator, this.finished, uiKitResultCode, null);
                return Unit.INSTANCE;
            }
            case 7: {
                UiKitResultCode uiKitResultCode = UiKitResultCode.RESULT_USER_CANCELED;
                NavController appNavigator = (NavController) this.target;
                UiSupportKt.finishOrRun(appNavigator, this.finished, uiKitResultCode, null);
                return Unit.INSTANCE;
            }
            case 8: {
                UiKitResultCode uiKitResultCode = UiKitResultCode.RESULT_ERROR;
                NavController appNavigator = (NavController) this.target;
                UiSupportKt.finishOrRun(appNavigator, this.finished, uiKitResultCode, new NavActionLambda(appNavigator, 29));
                return Unit.INSTANCE;
            }
            // Reached by kind 9 and any kind outside 0 to 8; a true finished flag skips the
            // wrapped function but still returns Unit.
            default:
                if (!this.finished) {
                    ((Function0) this.target).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
