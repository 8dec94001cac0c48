/*
 * Sends NavigateToCapsuleDetails for the tapped capsule to the shop fragment's view model. Both
 * branches of kind send that same event.
 */
package app.recommendations

import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.ui.screens.shop.ShopFragment

internal class ShopCapsuleClickListener(private val fragment: ShopFragment, private val kind: Int) : (Capsule) -> Unit {
    override fun invoke(capsule: Capsule) {
        when(kind) {
            0 -> fragment.viewModel.sendEvent(NavigateToCapsuleDetails(capsule))

            else -> fragment.viewModel.sendEvent(NavigateToCapsuleDetails(capsule))
        }
    }
}
