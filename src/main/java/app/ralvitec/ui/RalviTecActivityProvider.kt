package app.ralvitec.ui

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecActivity

/**
 * Supplies the activity's view model provider factory ([kind] 0), view model store ([kind] 1)
 * or default view model creation extras (any other [kind]).
 */
internal class RalviTecActivityProvider(
    private val activity: RalviTecActivity,
    private val kind: Int
) : () -> Any {

    /**
     * Any kind other than 0 or 1 falls back to the creation extras, so a wrong kind still returns
     * a value.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
