package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.navigation.NavController
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResult
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode
import com.philips.cl.daconnect.uikit.ui.UiKit

/** Ends the kit's flow: the app gets [code] (and the onboarded appliance's id), the kit's activity closes. */
fun finishWithResult(navigator: NavController, code: UiKitResultCode, deviceId: String?) {
    UiKit.onFinishResult(UiKitResult(code, deviceId))
    var context: Context? = navigator.context
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    (context as? Activity)?.finish()
}

/**
 * A screen's close or error action: on the flow's first screen ([finished]) it ends the flow with
 * [code]; otherwise it runs [action], or goes back when there is none.
 */
fun finishOrRun(navigator: NavController, finished: Boolean, code: UiKitResultCode, action: (() -> Unit)?) {
    when {
        finished -> finishWithResult(navigator, code, null)
        action != null -> action()
        else -> navigator.navigateUp()
    }
}
