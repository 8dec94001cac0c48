/*
 * Collects view model events only while the activity is STARTED, cancelling on stop and restarting
 * on each start.
 */
package app.ui.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.taltevio.jde.samba.ui.screens.deeplink.DeepLinkActivity

class DeepLinkRepeatOnStartedJob(private val activity: DeepLinkActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { DeepLinkCollectJob(activity).run() }
    }
}
