/*
 * Reacts to each value it is invoked with, branching on the mode fixed at construction. In mode 0
 * the value is a RenrovexPhaseContent whose phase sets the title, image and cancel label and picks
 * the screen name sent to analytics. In any other mode the value is a RenrovexEvent that leads to
 * the result screen, an error dialog, or a return to the home screen.
 */
package app.renrovex

import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressFragment
import app.core.Callback
import app.core.Consumer
import app.cyrivik.RenrovexEvent
import dialog.showErrorDialog
import androidx.navigation.fragment.findNavController

// Mode 0 renders the screen state; any other mode handles one-off events.
class RenrovexPhaseObserver(
    val fragment: RenrovexPhaseProgressFragment,
    val mode: Int,
) : Callback, Consumer {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects only RenrovexPhaseContent values; anything else fails the cast.
                val state = value as RenrovexPhaseContent
                val binding = fragment.binding
                val phase = state.renrovexPhase
                // Title, image and cancel label all come from resources held by the phase, so a
                // new phase needs all three set.
                binding.titleText.text = fragment.getString(phase.titleRes)
                binding.phaseImage.setImageResource(phase.imageRes)
                val cancelText = fragment.getString(phase.cancelRes)
                binding.cancelButton.text = cancelText
                // The tracked screen name follows the phase, e.g. FLUSHING is reported as
                // flushing_in_progress.
                fragment.analyticsManager.trackScreen(
                    when (phase) {
                        RenrovexPhase.DESCALING -> "descaling_in_progress"
                        RenrovexPhase.FLUSHING -> "flushing_in_progress"
                    }
                )
            }
            else -> {
                // Events of any other RenrovexEvent type are ignored.
                when (val event = value as RenrovexEvent) {
                    is PhaseResultEvent -> fragment.findNavController().navigate(ActionNavigateToRenrovexPhaseResult(event.result))
                    is ActionIdHolder -> {
                        // The event holds only a string resource id, which is resolved here;
                        // dismissing the dialog runs ActionDispatcher in mode 0.
                        val message = fragment.getString(event.stringRes)
                        fragment.showErrorDialog(
                            message = message,
                            onDismiss = ActionDispatcher(fragment, 0),
                        )
                    }
                    is EmptyRenrovexEvent -> {
                        // Starts the home screen and then finishes the hosting activity, so this
                        // progress screen leaves the back stack.
                        val context = fragment.requireContext()
                        fragment.startActivity(HomeActivity.newIntent(context))
                        fragment.requireActivity().finish()
                    }
                }
            }
        }
    }
}
