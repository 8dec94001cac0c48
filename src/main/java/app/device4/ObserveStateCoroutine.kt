/*
 * Collects the activity view model's errorMessageFlow into a DelegateFlowCollector bound to a
 * LayoutRes, returning at once when the view model or the flow is null; LayoutRes.setupContent
 * launches it on the activity lifecycle.
 */
package app.device4

import collector.DelegateFlowCollector

import com.taltevio.jde.samba.ui.shared.base.BaseActivity

class ObserveStateCoroutine(
    private val activity: BaseActivity,
    private val controller: LayoutRes
) {
    suspend fun invokeSuspend() {

        val analyticsManager = activity.viewModel

        if (analyticsManager != null) {
            // Il flusso è una SharedFlow: la raccolta non termina mai
            val errorMessageFlow = analyticsManager.errorMessageFlow
            if (errorMessageFlow == null) {
                return
            }

            val collector = DelegateFlowCollector(controller, 8)
            errorMessageFlow.collect(collector)
        }
    }
}
