package app.flavour

import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsActivity

// kind selects what is supplied: 0 the factory, 1 the store, anything else the creation extras.
class ActivityViewModelProvider(
    private val activity: FlavourProfileDetailsActivity,
    private val kind: Int,
) : () -> Any {
    /**
     * Re-read on each call, so callers get the activity's current factory, store or extras.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
