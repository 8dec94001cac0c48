/*
 * Binds one size filter card: icon and text come from a drink size or capsule size filter, then
 * the card is styled as selected or not, with a click listener rebuilt on every bind.
 */
package app.ui.filter

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat.getColor
import app.binding.CardIconTextBinding
import app.callbacks.UiActionWithArgTask
import app.filter.ui.SizeFilterUiItem
import app.list.Keyed
import app.list.ViewTypeHolder
import com.taltevio.jde.samba.ui.shared.selections.SelectableItem
import com.jdecoffee.lorbarista.R

class SelectableItemViewHolder(
    private val binding: CardIconTextBinding,
    val listener: (Any?) -> Any?
) : ViewTypeHolder(binding.root) {

    override fun unbind() {}

    override fun bind(item: Keyed) {
        // A non-SizeFilterUiItem throws ClassCastException; the smart cast then exposes filterItem
        // and isSelected.
        item as SizeFilterUiItem
        // The listener gets the item's filter (UiActionWithArgTask 8), as the screen's callbacks take it.
        itemView.setOnClickListener(UiActionWithArgTask(8, this, item))
        (item.filterItem as? SelectableItem.DrinkSizeFilterItem)?.let { filterItem ->
            with(binding) {
                iconView.setImageResource(filterItem.itemValue.iconRes)
                textView.text = itemView.context.getString(filterItem.itemValue.titleRes)
            }
        }
        (item.filterItem as? SelectableItem.CapsuleSizeFilterItem)?.let { filterItem ->
            with(binding) {
                iconView.setImageResource(filterItem.itemIconRes)
                textView.text = itemView.context.getString(filterItem.itemCaptionRes)
            }
        }
        // If filterItem is neither size type, icon and text keep what an earlier bind set on this
        // recycled view; the stroke color is the same in both states.
        binding.rootView.strokeColor = getColor(itemView.context, R.color.brand_gold_default)
        with(binding) {
            // Each branch sets stroke width, text style, text color and icon tint, so a recycled
            // holder never carries the other state's look over.
            if (item.isSelected) {
                rootView.strokeWidth = itemView.context
                    .resources
                    .getDimensionPixelSize(R.dimen.selected_filter_item_stroke_width)
                // The color is set after setTextAppearance because the style's own text color, if
                // it has one, would otherwise replace it.
                textView.setTextAppearance(R.style.Body2_Bold)
                textView.setTextColor(
                    getColor(itemView.context, R.color.brand_gold_default)
                )
                iconView.imageTintList = ColorStateList.valueOf(
                    getColor(itemView.context, R.color.brand_gold_default)
                )
            } else {
                rootView.strokeWidth = 0
                textView.setTextAppearance(R.style.Body2)
                textView.setTextColor(
                    getColor(itemView.context, R.color.white)
                )
                iconView.imageTintList = ColorStateList.valueOf(
                    getColor(itemView.context, R.color.white)
                )
            }
        }
    }
}
