package app.cylelio.nav

import app.config.ConfigHolder
import app.core.BaseViewModel
import app.layout.LayoutRes

class ChangeMachineButtonViewModel(
    val repository: ConfigHolder,
    val dataSource: LayoutRes,
) : BaseViewModel() {

    /**
     * Set by the load step; reading it before load throws.
     */
    lateinit var drinkIdLink: String
}
