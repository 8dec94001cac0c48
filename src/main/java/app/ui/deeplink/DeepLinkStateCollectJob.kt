/*
 * Feeds the analytics flow to the toast helper; collector kind 1 calls its onResult.
 */
package app.ui.deeplink

import com.taltevio.jde.samba.ui.screens.deeplink.DeepLinkActivity

class DeepLinkStateCollectJob(private val activity: DeepLinkActivity) {
    suspend fun run() {
        (activity.viewModel.value as DeepLinkNavigation).analyticsFlow.collectSafely(DispatchingCollector(activity.toastHelper, 1))   }
}
