/*
 * Applies view-model output to the safety fragment: the checkbox state enables the brew button,
 * and the final answer is posted as a fragment result.
 */
package app.ixrefen

import androidx.core.os.bundleOf
import com.taltevio.jde.samba.ui.screens.brewingflow.safety.IxreFenFragment

internal class IxreFenObserver(private val fragment: IxreFenFragment) {

    fun onAgreementStateChange(content: AgreementContent) {
        fragment.binding.brewButton.isEnabled = content.isAgreementChecked
    }

    fun onSetResult(result: SetResult) {
        // The result goes through the activity's fragment manager, so a listener registered there
        // under this request key receives the boolean.
        fragment.requireActivity().supportFragmentManager.setFragmentResult(
            "safety_request",
            bundleOf("agreement_result" to result.agreementAccepted)
        )
    }
}
