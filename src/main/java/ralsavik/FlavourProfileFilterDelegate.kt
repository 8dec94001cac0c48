/*
 * Lets a delegate-based list claim FlavourProfileFilterUiItem rows and build their holders, each
 * inflating an instruction card and sharing this delegate's click listener.
 */
package ralsavik

import android.view.ViewGroup
import app.binding.InstructionCardBinding
import app.filter.ui.FlavourProfileFilterUiItem
import app.list.Keyed
import app.list.ViewTypeDelegate
import app.ui.content.CaseMappingFunction
import extensions.layoutInflater

class FlavourProfileFilterDelegate(
    private val clickListener: CaseMappingFunction
) : ViewTypeDelegate {
    /**
     * Matches by type alone, so every FlavourProfileFilterUiItem is claimed whatever its state.
     */
    override fun isForItem(item: Keyed) =
        item is FlavourProfileFilterUiItem

    override fun createViewHolder(parent: ViewGroup) = FlavourProfileFilterViewHolder(
        binding = InstructionCardBinding.inflate(parent.context.layoutInflater, parent, false),
        listener = clickListener
    )
}
