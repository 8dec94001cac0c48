/*
 * Draws one flavour-profile filter card: icon, title, selection outline, clickability and match
 * content are set on each bind, and a click hands the bound item to the shared listener.
 */
package ralsavik

import androidx.core.view.isVisible
import app.binding.InstructionCardBinding
import app.filter.ui.FlavourProfileFilterUiItem
import app.list.Keyed
import app.list.ViewTypeHolder
import app.ui.content.CaseMappingFunction
import extensions.resolveColorAttr as attrColor
import com.jdecoffee.lorbarista.R

class FlavourProfileFilterViewHolder(
    private val binding: InstructionCardBinding,
    private val listener: CaseMappingFunction
) : ViewTypeHolder(binding.root) {
    override fun bind(item: Keyed) {
        // Smart-casts item for the rest of bind; any other type throws ClassCastException, so only
        // items the delegate's isForItem accepts may reach here.
        item as FlavourProfileFilterUiItem
        // Set anew on every bind, so a recycled holder reports its current item.
        itemView.setOnClickListener { listener.onItemClicked(item) }

        binding.apply {
            iconView.setImageResource(item.filterItem.itemIconRes)

            val title = itemView.context.getString(item.filterItem.itemValue.label)
            titleView.text = title

            val primaryColor = itemView.context.attrColor(R.attr.sambaColorPrimary)
            // The colour never changes; the stroke width alone decides whether the outline shows.
            bodyView.strokeColor = primaryColor
            if (item.isSelected) {
                titleView.setTextColor(itemView.context.attrColor(R.attr.sambaColorPrimary))
                bodyView.strokeWidth =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.selected_filter_item_stroke_width)
            } else {
                bodyView.strokeWidth = 0
                titleView.setTextColor(itemView.context.attrColor(R.attr.sambaColorHint))
            }
            // Only non-clickable items get a background here; clickable ones keep the view's
            // existing background.
            if (!item.isClickable) {
                bodyView.setBackgroundColor(
                    itemView.context.attrColor(R.attr.sambaColorBackground)
                )
            }
            bodyView.isClickable = item.isClickable
            // isVisible false hides the content and removes it from layout.
            contentHolder.isVisible = item.isFlavourMatch
        }
    }

    override fun unbind() {}

}
