/*
 * Intensity level filter entry with a selection flag; getKey returns its uniqueId.
 */
package filter

import app.list.Keyed

import com.taltevio.jde.samba.ui.shared.selections.SelectableItem

data class IntensityLevelFilterItem(
  val filterItem: SelectableItem.IntensityLevelFilterItem,
  val uniqueId: String,
  val isSelected: Boolean
) : Keyed {

  override fun getKey(): String = uniqueId
}
