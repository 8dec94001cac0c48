/*
 * Binds one intensity filter item to a recycled card cell: bind installs a click task over this
 * holder and the item, then writes the level number and the stroke and text colours from the
 * item's selected flag, and unbind drops the click listener.
 */
package intensityfilter

import android.view.View
import androidx.core.content.ContextCompat.getColor
import app.callbacks.UiActionWithArgTask
import app.filter.ui.IntensityLevelFilterUiItem
import app.list.Keyed
import app.list.ViewTypeHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R

/**
 * An intensity cell of the capsule filter: the level's number, gold-stroked while selected; a tap hands the
 * listener the item's filter (UiActionWithArgTask 6).
 */
class IntensityLevelFilterViewHolder(itemView: View, val listener: (Any?) -> Any?) : ViewTypeHolder(itemView) {

    override fun bind(item: Keyed) {
        // Any item of another type fails here with a ClassCastException.
        item as IntensityLevelFilterUiItem
        itemView.setOnClickListener(UiActionWithArgTask(6, this, item))
        val card = itemView as MaterialCardView
        val caption = itemView.findViewById<MaterialTextView>(R.id.caption)
        caption.text = item.filterItem.itemValue.level.toString()
        card.strokeColor = getColor(itemView.context, R.color.brand_gold_default)
        // Both branches set the stroke width and the text colour, since a recycled card keeps the
        // previous item's look; a width of 0 hides the gold stroke.
        if (item.isSelected) {
            card.strokeWidth = itemView.resources.getDimensionPixelSize(R.dimen.selected_filter_item_stroke_width)
            caption.setTextColor(getColor(itemView.context, R.color.brand_gold_default))
        } else {
            card.strokeWidth = 0
            caption.setTextColor(getColor(itemView.context, R.color.white))
        }
    }

    override fun unbind() {
        itemView.setOnClickListener(null)
    }
}
