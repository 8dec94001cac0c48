/*
 * Renders the brewing-progress screen from two sources. BrewingProgressObserver draws a
 * BrewingReadyState onto the fragment's view binding. BrewingEventObserver turns one-off
 * BrewingProgressUiState events into a toast, an error dialog, navigation or closing the activity.
 * Both work through the fragment's binding, context and activity, and requireContext and
 * requireActivity throw when the fragment is detached, so both should only be invoked while it is
 * attached.
 */
package app.brewing.progress

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import dialog.showErrorDialog
import images.loadImage
import extensions.resolveColorAttr as getThemeColor
import com.taltevio.jde.samba.ui.screens.brewingflow.progress.BrewingProgressFragment
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.jdecoffee.lorbarista.R

/**
 * Observer class for screen state changes, specific to the brewing progress fragment.
 *
 * @param fragment The BrewingProgressFragment associated with the observer.
 */
class BrewingProgressObserver(
    private val fragment: BrewingProgressFragment
) {
    /**
     * Each branch sets the background, the icon and the description for its drink type. The
     * standard and custom branches differ only in the background drawable and the message string.
     */
    fun invoke(state: BrewingReadyState) {
            when (state) {
                is StandardDrinkContent -> {
                    with(fragment.binding) {
                        background.setBackgroundResource(R.drawable.gradient_standard_drink_background)
                        icon.setImageResource(state.drink.size.steamyIllustrationRes)
                        description.text = fragment.getString(
                            R.string.brewing_flow_in_progress_standard_message,
                            state.drink.name
                        )
                    }
                }
                is CustomDrinkContent -> {
                    with(fragment.binding) {
                        background.setBackgroundResource(R.drawable.gradient_custom_drink_background)
                        icon.setImageResource(state.drink.size.steamyIllustrationRes)
                        description.text = fragment.getString(
                            R.string.brewing_flow_in_progress_custom_message,
                            state.drink.name
                        )
                    }
                }
                is BaristaDrinkContent -> {
                    with(fragment.binding) {
                        // For barista drinks the background comes from the drink's BaristaMode
                        // rather than from a fixed drawable.
                        background.setBackgroundResource(state.baristaMode.detailsBackgroundRes)
                        icon.setImageResource(state.drink.size.steamyIllustrationRes)
                        description.text = fragment.getString(
                            R.string.brewing_flow_in_progress_barista_message,
                            state.drink.name
                        )
                    }
                }
                is GeneralCustomDrinkState -> {
                    with(fragment.binding) {
                        background.setBackgroundResource(R.drawable.gradient_custom_drink_background)
                        icon.setImageResource(state.drink.size.steamyIllustrationRes)
                        // This message takes no format argument, so the drink name is not shown
                        // for a standard drink brewed with custom temperature and volume.
                        description.text = fragment.getString(
                            R.string.brewing_flow_in_progress_general_custom_message
                        )
                    }
                }
                is SpecialDrinkContent -> {
                    with(fragment.binding) {
                        // Special drinks draw a separate gradientBackground view, built at runtime
                        // from the drink's start colour at the top to the theme's background
                        // colour at the bottom.
                        gradientBackground.run {
                            visibility = View.VISIBLE
                            background = GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM,
                                intArrayOf(
                                    state.drink.backgroundStartColor,
                                    fragment.requireContext().getThemeColor(
                                        R.attr.sambaColorBackground
                                    )
                                )
                            )
                        }
                        // The icon is loaded from the drink's image URL instead of a size
                        // illustration resource.
                        icon.loadImage(
                            state.drink.image.url
                        )
                        description.text = fragment.getString(
                            R.string.brewing_flow_in_progress_custom_message,
                            state.drink.name
                        )
                    }
                }
            }

        // Runs after the when for every state, so the stop action follows isCancelEnabled. For
        // example, when BrewingStateCollector sees this screen's own brew running it calls
        // copyWithLoading(true), which enables stop.
        fragment.binding.stopAction.isEnabled = state.isCancelEnabled
    }
}

/**
 * Observer class for one-off events, specific to the brewing progress fragment.
 *
 * @param fragment The BrewingProgressFragment associated with the observer.
 */
class BrewingEventObserver(
    private val fragment: BrewingProgressFragment
) {
    /**
     * Every branch except NavigateToBrewingResult ends by finishing the activity; for ErrorUiState
     * that happens only once the dialog is dismissed.
     */
    fun invoke(event: BrewingProgressUiState) {
        when (event) {
            is NoneUiState -> {
                // NoneUiState is emitted by handleDrinkSelection when the drink is of no supported
                // type, so the user sees the invalid-drink message before the activity closes.
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.drink_details_error_drink_invalid),
                    Toast.LENGTH_SHORT
                ).show()
                fragment.requireActivity().finish()
            }
            is NavigateToBrewingResult -> {
                // The result screen gets both the brewing result and the fragment's brewing
                // arguments.
                val args = fragment.brewingArgs
                fragment.findNavController().navigate(NavigateToBrewingResultAction(event.result, args))
            }
            is ErrorUiState -> {
                val message = fragment.getString(event.messageRes)
                // The finish call is placed in onDismiss so the user can read the message before
                // the screen closes.
                fragment.showErrorDialog(
                    message = message,
                    onDismiss = { fragment.requireActivity().finish() }
                )
            }
            is ReadyUiState -> {
                fragment.requireActivity().finish()
            }
            is ClosedUiState -> {
                // HomeActivity is started before this activity finishes, so closing leads the user
                // back to home.
                fragment.startActivity(HomeActivity.newIntent(fragment.requireContext()))
                fragment.requireActivity().finish()
            }
        }
    }
}
