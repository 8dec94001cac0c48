/*
 * Reacts to the customization screen's outputs. Brewing errors become a dialog or an error
 * message. Values pushed to invoke are handled by type code: code 1 reads the value as Content and
 * updates the toolbar, name field, subtitle, temperature and volume editors, and buttons. Any
 * other code reads it as a one-off BelteVoEvent and navigates or launches brewing.
 */
package app.beltevo

import android.view.View
import app.brewing.BrewingErrorListener
import app.core.Callback
import app.core.Consumer
import androidx.navigation.ActionOnlyNavDirections as NavigateByIdAction
import app.ui.util.popBackStackIfCurrent as navigateTo
import app.ui.showErrorMessage
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorResult
import com.taltevio.jde.samba.ui.screens.beltevo.BelteVoFragment
import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResultArgs
import com.jdecoffee.lorbarista.R
import dialogs.SambaErrorDialogs

internal class BelteVoUiHandler(
    private val type: Int,
    private val fragment: BelteVoFragment
) : BrewingErrorListener, Consumer, Callback {

    override fun onBrewingError(error: BrewingErrorResult?) {
        // Error types are mapped through BrewingErrorSwitchMap. A null error, a null type or an
        // unmapped ordinal gives -1, and every result other than 1 or 2 is ignored.
        when (error?.type?.ordinal?.let { BrewingErrorSwitchMap.mapping[it] } ?: -1) {
            1 -> {
                val context = fragment.requireContext()
                val fm = fragment.parentFragmentManager
                SambaErrorDialogs.showOtaUpdateInProgressDialog(context, fm)
            }
            2 -> {
                // Falls back to the generic unknown-error string when the error carries no message
                // resource.
                val message = error?.messageRes ?: R.string.error_brewing_unknown
                fragment.showErrorMessage(message)
            }
        }
    }

    override fun invoke(value: Any) {
        when (type) {
            1 -> {
                val content = value as Content
                val binding = fragment.binding
                val name = content.name
                // Editing mode switches to the editing title, and both titles embed the drink
                // name.
                binding.toolbar.title = if (content.isEditing) {
                    fragment.getString(R.string.drink_customization_editing_title_placeholder, name)
                } else {
                    fragment.getString(R.string.drink_customization_title_placeholder, name)
                }
                binding.nameInput.apply {
                    visibility = if (content.isEditing) View.VISIBLE else View.GONE
                    // The name field is filled only on the first Content seen in editing mode, so
                    // later Content updates don't overwrite what the user typed. hasPendingName
                    // records that it has been filled.
                    if (content.isEditing && !fragment.hasPendingName) {
                        setText(name)
                        fragment.hasPendingName = true
                    }
                }
                binding.screenSubtitle.apply {
                    visibility = if (content.isEditing) View.GONE else View.VISIBLE
                    text = fragment.getString(R.string.drink_customization_subtitle_placeholder, name)
                }
                binding.temperatureEdit.setTemperature(content.temperature)
                binding.volumeEdit.setVolume(content.volume)
                // Exactly one of the two save buttons is visible, chosen by isEditing, and both
                // share the same enabled state.
                binding.saveCustomDrinkButton.apply {
                    visibility = if (content.isEditing) View.GONE else View.VISIBLE
                    isEnabled = content.isSaveEnabled
                }
                binding.saveEditedDrinkButton.apply {
                    visibility = if (content.isEditing) View.VISIBLE else View.GONE
                    isEnabled = content.isSaveEnabled
                }
                binding.brewButton.visibility = if (content.isEditing) View.GONE else View.VISIBLE
            }
            else -> {
                // Any value that is not a BelteVoEvent throws here.
                val event = value as BelteVoEvent
                // Brewing starts through the fragment's result launcher rather than through
                // navigation. The other three events navigate by action, and the result screen
                // receives the result, name and link.
                when (event) {
                    is NavigateToDrinkNameInput -> fragment.navigateTo(NavigateByIdAction(R.id.navigateToDrinkNameInput))
                    is NavigateToBrewing -> fragment.resultLauncher
                        .launch(BrewingArgs(event.originalDrinkIdLink, event.customTemperature, event.customVolume))
                    is NavigateToResult -> fragment.navigateTo(
                        NavigateToResultAction(
                            BelteVoResultArgs(
                                event.result,
                                event.drinkName,
                                event.drinkIdLink
                            )
                        )
                    )
                    is NavigateToDoubleCapsuleInfo -> fragment.navigateTo(NavigateByIdAction(R.id.navigateToDoubleCapsuleInfo))
                }
            }
        }
    }
}
