/*
 * Extension properties supply the success fragment's two observers: one turns a Content, as set by
 * MachineButtonState.load, into the illustration's title and description, back handling and a
 * tracked screen name; the other turns a NavigateToCyleLio event into navigation to the drink.
 */
package cylelio

import app.core.EventConsumer as Consumer
import app.core.EventConsumer
import app.ui.util.ContextUtils
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.BrewingButtonSettingsSuccessFlow.SETTINGS_CHANGED
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.BrewingButtonSettingsSuccessFlow.SETTINGS_REVERTED
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.ChangeMachineButtonSuccessFragment

internal val ChangeMachineButtonSuccessFragment.observeContent
    get() = Consumer<Content> { content ->
        binding.descriptiveIllustration.run {
            // Inside run the setters reach the illustration view, while getString, requireActivity
            // and analyticsManager resolve to the fragment.
            val key = content.drinkName
            // Tied to viewLifecycleOwner, the callback is dropped when the fragment's view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backCallback
            )
            when (content.successFlow) {
                SETTINGS_CHANGED -> {
                    setTitle(getString(SETTINGS_CHANGED.titleRes, key))
                    setDescription(getString(SETTINGS_CHANGED.descriptionRes))
                }

                SETTINGS_REVERTED -> {
                    setTitle(getString(SETTINGS_REVERTED.titleRes))
                    // The reverted description gets the drink name as both of its format
                    // arguments.
                    setDescription(getString(SETTINGS_REVERTED.descriptionRes, key, key))
                }
            }
            analyticsManager.trackScreen(
                when (content.successFlow) {
                    SETTINGS_CHANGED -> "change_machine_button_success"
                    SETTINGS_REVERTED -> "settings_reverted_success"
                }
            )
        }
    }

internal val ChangeMachineButtonSuccessFragment.observeNavigateToCyleLioFlow
    get() = EventConsumer<NavigateToCyleLio> { (drinkIdLink) ->
        ContextUtils.navigate(
            this,
            NavigateToCyleLioAction(drinkIdLink)
        )
    }
