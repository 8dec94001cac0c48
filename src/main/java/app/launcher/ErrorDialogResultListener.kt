/*
 * Reacts to the buttons of an app-update dialog, in a mode fixed by uiActionType at construction.
 * The dialog reports each button as an int under a SambaError_result key in the result bundle, and
 * onFragmentResult compares that int with the private codes below. In both modes a primary tap
 * opens url in whatever app handles ACTION_VIEW. On cancel, optional mode resumes startup through
 * the activity's view model, while any other mode finishes the launcher. LauncherEventHandler
 * creates one listener per update dialog and registers it under that dialog's request key.
 */
package app.launcher

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity
import extensions.getIntOrNull

class ErrorDialogResultListener(
    private val activity: LauncherActivity,
    private val url: String,
    private val uiActionType: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (uiActionType) {
            UI_OPTIONAL_UPDATE -> {
                result.getIntOrNull("SambaError_resultPrimaryAction")
                    ?.takeIf { actionType -> actionType == RESULT_ACTION_PRIMARY }
                    ?.let {
                        val uri: Uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = uri
                        activity.startActivity(intent)
                    }
                // Either the secondary or the cancel key holding the cancel code (222) resumes
                // startup the same way LauncherEvent.ContinueStartup does: first clear the screen
                // state, then run continueAfterUpdateCheck.
                if (result.getIntOrNull("SambaError_resultSecondaryAction") == RESULT_ACTION_CANCEL ||
                    result.getIntOrNull("SambaError_resultCancelAction") == RESULT_ACTION_CANCEL
                ) {
                    activity.viewModel.run {
                        clearScreenState()
                        launchJob { continueAfterUpdateCheck() }
                    }
                }
            }
            else -> {
                result.getIntOrNull("SambaError_resultPrimaryAction")
                    ?.takeIf { actionType -> actionType == RESULT_ACTION_PRIMARY }
                    ?.let {
                        val uri: Uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = uri
                        activity.startActivity(intent)
                    }
                // There is no path back into startup here, so cancelling a mandatory (or any
                // non-optional) dialog closes the launcher instead of continuing.
                result.getIntOrNull("SambaError_resultCancelAction")
                    ?.takeIf { actionType -> actionType == RESULT_ACTION_CANCEL }
                    ?.let {
                        activity.finish()
                    }
            }
        }

    }

    companion object {
        const val UI_OPTIONAL_UPDATE = 0
        const val UI_MANDATORY_UPDATE = 1

        private const val RESULT_ACTION_PRIMARY = 446 // update app
        private const val RESULT_ACTION_CANCEL = 222
    }
}
