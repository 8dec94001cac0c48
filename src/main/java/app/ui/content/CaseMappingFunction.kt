package app.ui.content

import app.filter.ui.FlavourProfileFilterUiItem
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleCharacteristic
import com.taltevio.jde.samba.ui.shared.selections.SelectableItem

/**
 * caseIndex picks which small mapping runs, and any index above 28 falls to the last branch. Each
 * case casts the receiver to the type it expects, so a receiver of another type throws
 * ClassCastException.
 */
class CaseMappingFunction(val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? = when (caseIndex) {
        // Cases 1 and 2 share one body and both yield the characteristic's name.
        1, 2 -> {
            val capsuleCharacteristic = receiver as CapsuleCharacteristic
            capsuleCharacteristic.name
        }
        // Identity mapping: the receiver comes back unchanged.
        6 -> receiver
        // True only for a null receiver.
        7 -> receiver == null
        // The flavour profile screen's flavour cells (FlavourItemBinder 29): shown, not chosen; a tap changes nothing.
        29 -> {
            receiver as SelectableItem.FlavourProfileFilterItem
            Unit
        }
        else -> error("case $caseIndex stands aside in CaseMappingFunctionLibraryRoles.kt")
    }

    /** A flavour profile filter cell's tap: its filter item. */
    fun onItemClicked(item: FlavourProfileFilterUiItem) = invoke(item.filterItem)
}
