/*
 * Renders the change-machine-button screen and handles its save result, with the mode set at
 * construction choosing which. Rendering fills the title, the description and the override warning
 * on the fragment's binding, and wires the save button to fragment.onSaveClicked with the shown
 * drink. The drink's display name is kept in fragment.subtitle, and the result branch reads it for
 * the success action, so content should be rendered before a result arrives.
 */
package app.cylelio.nav

import android.view.View
import app.core.Callback
import app.core.Consumer
import app.ui.util.ContextUtils.navigate as toast
import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebutton.ChangeMachineButtonFragment
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.BrewingButtonSettingsSuccessFlow
import com.jdecoffee.lorbarista.R
import java.util.Locale

class ChangeMachineButtonObserver(
    private val fragment: ChangeMachineButtonFragment,
    private val mode: Int,
) : Callback, Consumer {
    // mode 0 renders a Content state, any other mode handles the navigation event
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                // A value of any other type throws ClassCastException here.
                val state = value as Content
                val binding = fragment.binding
                binding.root.visibility = View.VISIBLE
                val drink = state.drink
                // Barista drinks read as the barista label, a space, then their type title; other
                // drinks use their own name.
                fragment.subtitle = if (drink is BaristaDrink) {
                    String.format(
                        "%s %s",
                        fragment.getString(R.string.drinks_barista),
                        fragment.getString(drink.type.titleRes),
                    )
                } else {
                    drink.name
                }
                binding.title.text = String.format(
                    fragment.getString(R.string.change_machine_button_title),
                    fragment.subtitle,
                )
                binding.description.text = String.format(
                    fragment.getString(R.string.change_machine_button_description),
                    fragment.getString(drink.size.titleRes).lowercase(Locale.ROOT),
                    fragment.subtitle,
                )
                val warning = binding.warningOverridingButtonSettings
                warning.root.visibility = if (!state.isOverridingButtonSettings) View.GONE else View.VISIBLE
                warning.warningText.text = fragment.getString(
                    R.string.change_machine_button_warning,
                    fragment.getString(drink.size.titleRes),
                )
                binding.saveButton.setOnClickListener { fragment.onSaveClicked(drink) }
            }
            else -> {
                val event = value as NavigateToChangeMachineButtonResult
                // Goes to the success screen with the event's drink id link, the stored subtitle
                // and the settings-changed flow.
                toast(fragment, NavigateToSuccessAction(event.drinkIdLink, fragment.subtitle, BrewingButtonSettingsSuccessFlow.SETTINGS_CHANGED))
            }
        }
    }
}
