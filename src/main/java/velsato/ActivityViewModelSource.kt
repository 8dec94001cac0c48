package velsato

import com.taltevio.jde.samba.ui.screens.velsato.VelsaToListActivity

class ActivityViewModelSource(
    private val activity: VelsaToListActivity,
    private val kind: Int,
) : () -> Any {

    // Kind 0 supplies the factory, 1 the store, any other kind the creation extras.
    override fun invoke(): Any {
        // Any kind other than 0 or 1 falls through to the creation extras.
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
