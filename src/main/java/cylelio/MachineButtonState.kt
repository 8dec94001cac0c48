package cylelio

import app.core.BaseViewModel

class MachineButtonState : BaseViewModel() {
    /**
     * The title starts as null until something sets it.
     */
    var title: String? = null
}
