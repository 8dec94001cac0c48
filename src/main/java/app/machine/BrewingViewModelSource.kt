package app.machine

import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingActivity

// Supplies the activity's view model factory, store or creation extras, selected by switchId
internal class BrewingViewModelSource(
    private val switchId: Int,
    private val activity: BrewingActivity
) : () -> Any {
    /**
     * Only 0 and 1 are mapped explicitly; every other switchId, including negatives, yields the
     * creation extras.
     */
    override fun invoke(): Any {
        return when (switchId) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }

            1 -> {
                activity.viewModelStore
            }

            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
