package app.filter.ui

import app.list.Keyed
import com.taltevio.jde.samba.ui.shared.selections.SelectableItem

/**
 * A drink-size or capsule-size chip of the capsule filter, keyed by its uniqueId.
 */
data class SizeFilterUiItem(
    val filterItem: SelectableItem<*>,
    val uniqueId: String,
    val isSelected: Boolean,
) : Keyed {
    override fun getKey() = uniqueId
}
