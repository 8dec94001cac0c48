package app.marker

import com.taltevio.jde.samba.ui.screens.home.HomeActivity

/** Supplies the view model factory (0), the store (1) or the creation extras (other) of [activity]. */
internal class HomeActivityStoreProvider(private val activity: HomeActivity, private val kind: Int) : () -> Any {
    /**
     * Any kind other than 0 or 1 falls through to the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
