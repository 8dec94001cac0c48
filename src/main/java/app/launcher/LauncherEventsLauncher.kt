/*
 * Collects the view model's screenFlow into a DispatchingCollector while the activity is started.
 */
package app.launcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.deeplink.DispatchingCollector
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity

internal class LauncherEventsLauncher(
    private val activity: LauncherActivity,
) {
    suspend fun start() =
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.screenFlow.collect(
                DispatchingCollector(activity, 11),
            )
        }
}
