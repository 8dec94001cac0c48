/*
 * Applies the result view model's output to the brewing result fragment: with kind 0 it draws a
 * BrewingResultContent state, and with any other kind it acts on a BrewingEvent. The state path
 * sets the illustration from the BrewingResult, shows or hides the save button and reports a
 * screen name to analytics. The event path goes home, opens the name input, shows the
 * customisation result or starts a review flow.
 */
package app.brewing

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.core.Callback
import app.core.Consumer
import androidx.navigation.fragment.findNavController
import app.review.ReviewFlowCompleteListener
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResult
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResultFragment
import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResultArgs
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.jdecoffee.lorbarista.R

/**
 * Kind 0 renders the screen state, any other kind handles one-off screen events.
 */
class BrewingResultEventHandler(
    private val fragment: BrewingResultFragment,
    private val kind: Int,
) : Callback, Consumer {

    /**
     * The cast follows the kind, so a value of another type throws ClassCastException instead of
     * being skipped.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as BrewingResultContent
                val binding = fragment.binding
                val illustration = binding.descriptiveIllustration
                val result = state.result
                illustration.setIllustrationResource(result.imageRes)
                illustration.title = fragment.getString(result.titleRes)
                illustration.description = fragment.getString(result.messageRes)
                // Shown only for a successful brew that used both a custom temperature and volume;
                // a canceled brew always hides it.
                binding.saveDrinkButton.visibility =
                    if (state.unsavedCustomDrink && result == BrewingResult.SUCCESS) View.VISIBLE else View.GONE
                val analytics = fragment.analyticsManager
                // This when has no else, so it must name every BrewingResult value.
                val screenName = when (result) {
                    BrewingResult.SUCCESS -> "brewing_done"
                    BrewingResult.CANCELED -> "brewing_cancelled"
                }
                analytics.trackScreen(screenName)
            }

            else -> when (val event = value as BrewingEvent) {
                is BrewingResultEvent -> {
                    val context = fragment.requireContext()
                    fragment.startActivity(HomeActivity.newIntent(context))
                    // Finishing the current activity after starting home keeps the brewing flow
                    // off the back stack.
                    fragment.requireActivity().finish()
                }

                is DismissEvent -> {
                    // Sent by onNegativeButtonClicked, so the customisation can be named before it
                    // is saved.
                    fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToDrinkNameInput))
                }

                is NavigateToCustomizationResult -> {
                    // Passes the drink name before its id link, the reverse of the event's field
                    // order.
                    val args = BelteVoResultArgs(event.result, event.drinkName, event.drinkIdLink)
                    fragment.findNavController().navigate(CustomizationResultDirections(args))
                }

                is SimpleEvent -> {
                    val manager = fragment.reviewManager
                    manager.requestReviewFlow().addOnCompleteListener(ReviewFlowCompleteListener(manager, fragment))
                }
            }
        }
    }
}
