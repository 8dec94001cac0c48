package app.drinkname

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import app.core.Callback
import app.core.Consumer

import com.taltevio.jde.samba.ui.screens.beltevo.nameinput.DrinkNameInputFragment

// kind 0 handles the screen state, any other kind handles the save event
class DrinkNameInputObserver(private val fragment: DrinkNameInputFragment, private val kind: Int) :
    Consumer, Callback {

    /**
     * The save button is enabled only while the content allows saving.
     */
    private fun renderState(content: SaveContent) {
        fragment.binding.saveButton.isEnabled = content.isSaveEnabled
    }

    private fun handleEvent(drink: SaveCustomDrink) {
        // Sends the name under the "name" key for the "requestNameInput" listener, then leaves.
        val result = bundleOf("name" to drink.name)
        fragment.parentFragmentManager.setFragmentResult("requestNameInput", result)
        fragment.findNavController().popBackStack()
    }

    /**
     * The value must fit kind: SaveContent for 0, an event otherwise; back leaves without a name.
     */
    override fun invoke(value: Any) {
        when {
            kind == 0 -> renderState(value as SaveContent)
            value is SaveCustomDrink -> handleEvent(value)
            else -> fragment.findNavController().popBackStack()
        }
    }
}
