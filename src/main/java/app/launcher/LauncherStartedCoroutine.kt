package app.launcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity

/**
 * Collects the launcher events of the view model and hands each one to the router
 * while the activity is at least started.
 */
internal suspend fun LauncherActivity.startStateObserver() {
    // Collection stops below STARTED and restarts on return, so no navigation runs while the
    // activity is in the background.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.eventFlow.collectSafely { event -> startupRouter.invoke(event) }
    }
}
