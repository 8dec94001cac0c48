package app.drinkname

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import app.core.Callback
import app.core.Consumer

import com.taltevio.jde.samba.ui.screens.beltevo.nameinput.DrinkNameInputFragment

// kind 0 handles the screen state, any other kind handles the save event
class DrinkNameInputObserver(private val fragment: DrinkNameInputFragment, private val kind: Int) :
    Consumer<Any>, Callback<Any> {

    /**
     * The save button is enabled only while the content allows saving.
     */
    private fun renderState(content: SaveContent) {
        fragment.binding.saveButton.isEnabled = content.enabled
    }

    private fun handleEvent(drink: SaveCustomDrink) {
        // Sends the name under the "name" key for the "requestNameInput" listener, then leaves.
        val result = bundleOf("name" to drink.name)
        fragment.parentFragmentManager.d0(result, "requestNameInput")
        fragment.findNavController().p()
    }

    /**
     * The value must fit kind: SaveContent for 0, SaveCustomDrink otherwise, or the cast throws.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> renderState(value as SaveContent)
            else -> handleEvent(value as SaveCustomDrink)
        }
    }
}
