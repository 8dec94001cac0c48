/*
 * Size filter entry wrapping any SelectableItem with a selection flag; getKey returns uniqueId.
 */
package filter

import app.list.Keyed

import com.taltevio.jde.samba.ui.shared.selections.SelectableItem

data class SizeFilterItem(
  val filterItem: SelectableItem<*>,
  val uniqueId: String,
  val isSelected: Boolean
) : Keyed {

  override fun getKey(): String = uniqueId
}
