/*
 * Supplies one of the activity's view-model parts on demand, picked by kind: 0 factory, 1 store,
 * anything else creation extras.
 */
package app.cylelio

import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity

private class ActivityViewModelProvider(
    private val activity: CyleLioActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
