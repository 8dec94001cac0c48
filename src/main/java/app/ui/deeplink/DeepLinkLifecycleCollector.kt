/*
 * While the activity is at least STARTED, runs the deep link flow job. The job is cancelled below
 * STARTED and started again on the next start.
 */
package app.ui.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.taltevio.jde.samba.ui.screens.deeplink.DeepLinkActivity

internal suspend fun DeepLinkLifecycleCollector(activity: DeepLinkActivity) =
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        DeepLinkTertiaryFlowJob(activity).run()
    }
