/*
 * Turns a list item click into a selection call on fragment.getNavigator(). Type 0 is capsule
 * size, 1 is intensity level, and any other value is drink size. The value is cast to the matching
 * SelectableItem subtype, so a mismatch throws ClassCastException. It always returns Unit.
 */
package app.dorbevik

import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringFragment
import com.taltevio.jde.samba.ui.shared.selections.SelectableItem

class DorbeVikItemClickHandler(
    private val fragment: CapsuleFilteringFragment,
    private val type: Int
) : (Any?) -> Any {

    override fun invoke(obj: Any?): Any {
        when (type) {
            0 -> {
                val item = obj as SelectableItem.CapsuleSizeFilterItem
                fragment.getNavigator().onCapsuleSizeSelected(item)
            }
            1 -> {
                val item = obj as SelectableItem.IntensityLevelFilterItem
                fragment.getNavigator().onIntensityLevelSelected(item)
            }
            else -> {
                val item = obj as SelectableItem.DrinkSizeFilterItem
                fragment.getNavigator().onDrinkSizeSelected(item)
            }
        }
        return Unit
    }
}
