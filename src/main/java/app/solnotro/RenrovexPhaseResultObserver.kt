package app.solnotro

import androidx.navigation.fragment.findNavController
import app.core.Callback
import app.core.Consumer
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResult
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResultFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.RenrovexPhaseStepsActivity
import com.jdecoffee.lorbarista.R

/**
 * Handles UI state updates (kind 0) and navigation events (other kinds) for RenrovexPhaseResultFragment.
 */
class RenrovexPhaseResultObserver(
    private val fragment: RenrovexPhaseResultFragment,
    private val kind: Int
) : Consumer, Callback {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a RenrovexPhaseState and kind 1 a RenrovexPhaseEvent. Any other
                // type throws ClassCastException.
                val state = value as RenrovexPhaseState
                val illustration = fragment.binding.descriptiveIllustration
                val result = state.renrovexPhaseResult
                // Title, description and image all come from the result's resource fields, so each
                // RenrovexPhaseResult must define all three.
                illustration.title = fragment.getString(result.titleRes)
                illustration.description = fragment.getString(result.messageRes)
                illustration.setIllustrationResource(result.imageRes)

                // The when covers every RenrovexPhaseResult. Adding a new result requires a new
                // analytics name here.
                fragment.analyticsManager.logEvent(
                    when (result) {
                        RenrovexPhaseResult.DESCALING_SUCCESS -> "descaling_done"
                        RenrovexPhaseResult.DESCALING_CANCELED -> "descaling_cancelled"
                        RenrovexPhaseResult.FLUSHING_SUCCESS -> "flushing_done"
                        RenrovexPhaseResult.FLUSHING_CANCELED -> "flushing_cancelled"
                    }
                )
            }
            else -> {
                // Any event other than RenrovexStepsRequested and RenrovexFlowDone falls through to
                // the home screen.
                when (value as RenrovexPhaseEvent) {
                    is RenrovexStepsRequested -> {
                        // After descaling, the steps screen is opened again for the flushing
                        // phase. The current activity is finished so back does not return to this
                        // result.
                        fragment.startActivity(
                            RenrovexPhaseStepsActivity.newIntent(
                                context = fragment.requireContext(),
                                renrovexPhase = RenrovexPhase.FLUSHING
                            )
                        )
                        fragment.requireActivity().finish()
                    }
                    is RenrovexFlowDone -> {
                        fragment.findNavController().navigate(R.id.navigateToRenrovexFlowDone)
                    }
                    else -> {
                        fragment.startActivity(
                            HomeActivity.newIntent(fragment.requireContext())
                        )
                        // The activity is finished after Home starts, so back does not reopen this
                        // result.
                        fragment.requireActivity().finish()
                    }
                }
            }
        }
    }
}
