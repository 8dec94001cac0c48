package app.sort

// SwitchCallback's landing kind (LandingActivity's error-dialog result: 979 runs the client-code sign-in
// again, 222 shows the dialog again), set aside unchanged outside the build until the landing's error flow
// joins (landingflow.ClientCodeJob, dialogs.ErrorDialogs.show, errortext.ErrorTexts, LandingActivity's
// landingViewModel() and SCREEN_ID); it rejoins the built SwitchCallback.kt's when.

import android.os.Bundle
import androidx.fragment.app.q1_2
import bundles.BundleReader
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity
import dialogs.ErrorDialogs
import errorflow.ErrorState
import errortext.ErrorTexts
import landingflow.ClientCodeJob

class SwitchCallback(val kind: Int, val first: Any?, val second: Any?): q1_2 {
override fun g(bundle: Bundle, key: String) {

    when(kind){
        else -> {
        val screenId = LandingActivity.SCREEN_ID
        val activity = first as LandingActivity
        val integer = BundleReader.getIntOrNull(bundle, "SambaError_resultPrimaryAction")
        if (integer != null && integer.toInt() == 979) {
            val landingViewModel = activity.landingViewModel()
            val stringExtra = activity.intent.getStringExtra("clientCode")
            val job = ClientCodeJob(landingViewModel, stringExtra, null)
            landingViewModel.launchIn(landingViewModel.scope, job)
        }
        val integer2 = BundleReader.getIntOrNull(bundle, "SambaError_resultCancelAction")
        if (integer2 != null && integer2.toInt() == 222) {
            // The cancel result reopens the error dialog, built from the same ErrorState with 979
            // passed.
            ErrorDialogs.show(activity, activity.supportFragmentManager, ErrorTexts.title(second as ErrorState), 979, ErrorTexts.message(second as ErrorState))
        }
    }
    }
}
}
