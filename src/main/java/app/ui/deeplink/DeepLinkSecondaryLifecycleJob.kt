/*
 * Collects analytics results only while the activity is STARTED; repeatOnLifecycle suspends until
 * the lifecycle is destroyed.
 */
package app.ui.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.taltevio.jde.samba.ui.screens.deeplink.DeepLinkActivity

class DeepLinkSecondaryLifecycleJob(private val activity: DeepLinkActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { DeepLinkStateCollectJob(activity).run() }
    }
}
