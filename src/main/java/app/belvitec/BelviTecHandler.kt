/*
 * Turns three kinds of input for BelteVoResultFragment into changes on that fragment. As an
 * ActivityResultCallback it answers a brewing error result with an error message or the
 * update-in-progress dialog. As a Consumer and Callback, invoke casts incoming data according to
 * the constructor's type: type 1 goes to the save-state renderer and any other value goes to the
 * event handler. It reads the fragment's binding, analytics, launcher, context and activity, and
 * requireContext and requireActivity throw unless the fragment is attached.
 */
package app.belvitec

import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isVisible
import app.core.Callback
import app.core.Consumer
import app.ui.showErrorMessage
import app.util.ContextUtils
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorResult
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorType
import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResult
import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResultFragment
import com.jdecoffee.lorbarista.R
import dialogs.SambaErrorDialogs

/**
 * Handles brewing error results, view states (type 1) and view events (any other type)
 * of [BelteVoResultFragment].
 * */
class BelviTecHandler(
    val fragment: BelteVoResultFragment,
    val type: Int,
) : Consumer, Callback, ActivityResultCallback<BrewingErrorResult?> {

    override fun onActivityResult(result: BrewingErrorResult?) {
        // A null result makes result?.type null, so it falls through to the else branch and
        // nothing happens.
        when (result?.type) {
            // Falls back to the generic unknown-brewing-error string when the result has no
            // messageRes.
            BrewingErrorType.MACHINE_ERROR -> fragment.showErrorMessage(
                result?.messageRes ?: R.string.error_brewing_unknown
            )
            BrewingErrorType.MACHINE_UPDATE_IN_PROGRESS -> {
                SambaErrorDialogs.showOtaUpdateInProgressDialog(
                    fragment.requireContext(),
                    fragment.parentFragmentManager,
                )
            }

            else -> Unit
        }
    }

    /**
     * Data that does not match this handler's mode fails the cast with ClassCastException; for
     * example, a BelviTecEvent passed to a type-1 handler throws.
     */
    override fun invoke(data: Any) {
        when (type) {
            // Type 1 expects DrinkSaveState; every other value expects BelviTecEvent.
            1 -> handleBelviTecViewState(data as DrinkSaveState)
            else -> handleBelviTecViewEvents(data as BelviTecEvent)
        }
    }

    /**
     * Only text and close events act; any other BelviTecEvent is ignored.
     */
    private fun handleBelviTecViewEvents(event: BelviTecEvent) = when (event) {
        is ResultTextEvent -> {
            // Starts the brewing flow with only the event text set; the other two BrewingArgs
            // fields are null.
            fragment.activityResultLauncher.launch(
                BrewingArgs(
                    event.text,
                    null,
                    null,
                )
            )
        }
        is ResultCloseEvent -> {
            val intent = ContextUtils.createHomeIntent(fragment.requireContext())
            fragment.startActivity(intent)
            // Finishing the current activity after starting home removes it from the back stack,
            // so Back from home does not return to this screen.
            fragment.requireActivity().finish()
        }

        else -> Unit
    }

    /**
     * Renders a save outcome into the illustration view, shows or hides the three buttons, and
     * logs one analytics event per call.
     */
    private fun handleBelviTecViewState(data: DrinkSaveState) = when (data) {
        is DrinkSaveFailure -> {
            with(fragment.binding) {
                with(descriptiveIllustrationView) {
                    setIllustrationResource(R.drawable.ic_pop_up_error)
                    setTitle(fragment.getString(R.string.drink_customization_saving_error_title))
                    setDescription(fragment.getString(R.string.drink_customization_saving_error_description))
                }

                // On failure, only the OK button stays visible.
                okButton.isVisible = true
                brewNowButton.isVisible = false
                goHomeButton.isVisible = false

                // Logged on every call, so rendering the same failure twice logs two events.
                fragment.analytics.logEvent("custom_drink_failed_saving")
            }
        }

        is DrinkSaveSuccess -> {
            with(fragment.binding) {
                with(descriptiveIllustrationView) {
                    val resourceId = R.drawable.ic_pop_up_success
                    setIllustrationResource(resourceId)

                    // An update puts the drink name in the description; any other result, such as
                    // creation, puts it in the title instead.
                    if (data.result == BelteVoResult.SUCCESSFUL_DRINK_UPDATE) {
                        setTitle(fragment.getString(R.string.drink_customization_editing_success_title))
                        setDescription(
                            fragment.getString(
                                R.string.drink_customization_editing_success_description,
                                data.drinkName,
                            )
                        )
                    } else {
                        setTitle(
                            fragment.getString(
                                R.string.drink_customization_drink_saved_title,
                                data.drinkName
                            )
                        )
                        setDescription(fragment.getString(R.string.drink_customization_drink_saved_description))
                    }
                }

                // Visibility by result: SUCCESSFUL_DRINK_UPDATE shows only OK,
                // SUCCESSFUL_DRINK_CREATION shows Brew now and Go home, and any other result shows
                // only Go home.
                okButton.isVisible =
                    data.result == BelteVoResult.SUCCESSFUL_DRINK_UPDATE
                brewNowButton.isVisible =
                    data.result == BelteVoResult.SUCCESSFUL_DRINK_CREATION
                goHomeButton.isVisible =
                    data.result != BelteVoResult.SUCCESSFUL_DRINK_UPDATE

                fragment.analytics.logEvent("custom_drink_saved")
            }
        }
    }
}
