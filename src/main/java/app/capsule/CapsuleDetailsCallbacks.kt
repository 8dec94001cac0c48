/*
 * Action 0 takes a tapped IdentifiedItem and emits an IndexedMarker with its rowCount, whose index
 * CapsuleDetailsUiHandler treats as a string resource holding a URL. It then tracks the
 * opened-details event. Any other action returns getString for an Int resource id.
 */
package app.capsule

import analytics.event.SpecialRecipeDetailsOpenedEvent
import app.core.BaseViewModel
import app.items.IdentifiedItem
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsFragment
import kotlin.jvm.functions.Function1

class CapsuleDetailsCallbacks(
    @JvmField val fragment: CapsuleDetailsFragment,
    @JvmField val action: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any {
        return when (action) {
            0 -> {
                val item = p as IdentifiedItem
                val vm: BaseViewModel = fragment.viewModel
                vm.emitEvent(IndexedMarker(item.rowCount))
                vm.trackEvent(SpecialRecipeDetailsOpenedEvent(item.label.orEmpty()))
                Unit
            }
            else -> {
                fragment.getString(p as Int)
            }
        }
    }
}
