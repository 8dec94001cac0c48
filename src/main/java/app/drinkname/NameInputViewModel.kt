package app.drinkname

import app.core.BaseViewModel
import drinkname.NameInputEvent

class NameInputViewModel: BaseViewModel() {
    var name: String? = null

    /**
     * Starts with saving disabled until a name is entered.
     */
    init {
        setErrorMessage(SaveContent(false))
    }

    /** A blank name can't be saved; saving hands the name on, back leaves without one. */
    fun handleAction(event: NameInputEvent) {
        when (event) {
            is NameInputEvent.NameChanged -> {
                name = event.name
                setErrorMessage(SaveContent(event.name.isNotBlank()))
            }
            NameInputEvent.SaveName -> name?.takeIf { it.isNotBlank() }?.let { emitEvent(SaveCustomDrink(it)) }
            NameInputEvent.Back -> emitEvent(NameInputEvent.Back)
        }
    }
}
