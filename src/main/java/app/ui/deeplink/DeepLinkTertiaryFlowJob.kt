/*
 * Feeds the user property flow to the nav helper; collector kind 2 calls its onItem.
 */
package app.ui.deeplink

import com.taltevio.jde.samba.ui.screens.deeplink.DeepLinkActivity

class DeepLinkTertiaryFlowJob(private val activity: DeepLinkActivity) {
    suspend fun run() {
        (activity.viewModel.value as DeepLinkNavigation).userPropertyFlow.collectSafely(DispatchingCollector(activity.navHelper, 2))   }
}
