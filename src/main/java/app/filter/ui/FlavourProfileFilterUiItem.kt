package app.filter.ui

import app.list.Keyed
import com.taltevio.jde.samba.ui.shared.selections.SelectableItem

/**
 * A flavour-profile card of the capsule filter, keyed by its uniqueId.
 */
data class FlavourProfileFilterUiItem(
    val filterItem: SelectableItem.FlavourProfileFilterItem,
    val uniqueId: String,
    val isSelected: Boolean,
    val isClickable: Boolean,
    val isFlavourMatch: Boolean,
) : Keyed {
    override fun getKey() = uniqueId

    // The profile's name, as the filter defaults give it.
    val title: String get() = uniqueId
}
