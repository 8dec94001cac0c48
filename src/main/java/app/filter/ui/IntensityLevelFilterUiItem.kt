package app.filter.ui

import app.list.Keyed
import com.taltevio.jde.samba.ui.shared.selections.SelectableItem

/**
 * An intensity chip of the capsule filter, keyed by its uniqueId.
 */
data class IntensityLevelFilterUiItem(
    val filterItem: SelectableItem.IntensityLevelFilterItem,
    val uniqueId: String,
    val isSelected: Boolean,
) : Keyed {
    override fun getKey() = uniqueId
}
