package app.wifi.screens

import androidx.navigation.NavController
import app.ui.util.finishWithResult
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode

/** Finishes the flow with a result; [kind] selects how the argument is interpreted. */
class ResultCallbackLambda(val navigator: NavController, val kind: Int) : (Any?) -> Unit {
    /**
     * A wrong argument type throws ClassCastException here, not when the instance is built.
     */
    override fun invoke(result: Any?) {
        when (kind) {
            // Kind 0 reports a successful onboarding and passes the argument on as a nullable
            // String. Any other non-null type fails the cast.
            0 -> finishWithResult(navigator, UiKitResultCode.RESULT_DEVICE_ONBOARDED_SUCCESS, result as String?)
            // Other kinds treat the argument as the result code itself, so null or a
            // non-UiKitResultCode value throws.
            1 -> finishWithResult(navigator, result as UiKitResultCode, null)
            else -> finishWithResult(navigator, result as UiKitResultCode, null)
        }
    }
}
