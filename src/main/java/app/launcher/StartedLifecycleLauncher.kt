/*
 * Feeds the view model's userPropertyFlow to a DispatchingCollector that targets the activity's
 * updateRouter, but only while the activity is started.
 */
package app.launcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.deeplink.DispatchingCollector
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity

internal class StartedLifecycleLauncher(
    private val activity: LauncherActivity,
) {
    suspend fun start() =
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.userPropertyFlow.collectSafely(
                DispatchingCollector(activity.updateRouter, 10),
            )
        }
}
