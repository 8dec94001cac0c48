package app.drinkname

import app.core.BaseViewModel

class NameInputViewModel: BaseViewModel() {
    var name: String? = null

    /**
     * Starts with saving disabled until a name is entered.
     */
    init {
        setErrorMessage(SaveContent(false))
    }
}
