/*
 * Collects the view model's event flow into the dialog helper through collector kind 0.
 */
package app.ui.deeplink

import com.taltevio.jde.samba.ui.screens.deeplink.DeepLinkActivity

class DeepLinkCollectJob(private val activity: DeepLinkActivity) {
    suspend fun run() {
        (activity.viewModel.value as DeepLinkNavigation).eventFlow.collectSafely(DispatchingCollector(activity.dialogHelper, 0))   }
}
