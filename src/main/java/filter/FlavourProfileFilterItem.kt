/*
 * Flavour profile filter entry carrying selection, clickability and flavour-match flags; its Keyed
 * key, returned by getKey, is uniqueId.
 */
package filter

import app.list.Keyed

import com.taltevio.jde.samba.ui.shared.selections.SelectableItem

data class FlavourProfileFilterItem(
  val filterItem: SelectableItem.FlavourProfileFilterItem,
  val uniqueId: String,
  val isSelected: Boolean,
  val isClickable: Boolean,
  val isFlavourMatch: Boolean
) : Keyed {

  override fun getKey(): String = uniqueId
}
