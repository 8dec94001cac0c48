package app.renrovex

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressActivity

// Supplies the activity's view model factory (0), view model store (1) or creation extras (any other kind).
class ActivityViewModelProvider(
    val activity: RenrovexPhaseProgressActivity,
    val kind: Int,
) : () -> Any {
    /**
     * Any kind other than 0 or 1 falls through to the creation extras, so unknown values never
     * fail.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
