/*
 * A single-choice list adapter over two item types. The init block registers one delegate per
 * type: LanguageItem rows get a holder built from an inflated card layout, and CustomDrinkItem
 * rows get a drink card created in code. Both holders send a tap to the same onOptionSelected
 * callback, passing the language or the drink. Each holder sets its click listener in bind and
 * clears it in unbind, so a recycled view keeps no earlier item's listener.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.adapter.CustomDrinkItem
import app.binding.CardIconTextBinding
import app.language.LanguageItem
import app.list.FactoryListAdapter
import app.list.Keyed
import app.list.ViewTypeDelegate
import app.list.ViewTypeHolder
import com.google.android.material.card.MaterialCardView
import com.taltevio.jde.samba.ui.components.CustomDrinkCardView
import com.jdecoffee.lorbarista.R

/**
 * A single-choice list: each language is a card with its flag and name, outlined in gold when it is the chosen one;
 * each custom drink is its drink card. A tap hands its language or drink on. [f] shows a new list.
 */
class SingleSelectionAdapter(private val onOptionSelected: (Any) -> Unit) : FactoryListAdapter() {
    init {
        addDelegate(object : ViewTypeDelegate {
            override fun isForItem(item: Keyed?) = item is LanguageItem

            override fun createViewHolder(parent: ViewGroup): ViewTypeHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language_cell, parent, false)
                // The inflated root is cast to MaterialCardView, so item_language_cell's root must
                // be a MaterialCardView, or creating the holder throws ClassCastException.
                return LanguageCellHolder(CardIconTextBinding(view as MaterialCardView, view.findViewById(R.id.caption), view.findViewById(R.id.icon), 2))
            }
        })
        addDelegate(object : ViewTypeDelegate {
            override fun isForItem(item: Keyed?) = item is CustomDrinkItem

            // A view built in code has no layout params yet, so the card is given full width and
            // content height here.
            override fun createViewHolder(parent: ViewGroup): ViewTypeHolder = object : ViewTypeHolder(
                CustomDrinkCardView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
            ) {
                override fun bind(item: Keyed) {
                    val drink = (item as CustomDrinkItem).drink
                    // The listener holds the drink from this bind, so each bind replaces it.
                    itemView.setOnClickListener { onOptionSelected(drink) }
                    (itemView as CustomDrinkCardView).setDrink(drink)
                }

                override fun unbind() = itemView.setOnClickListener(null)
            }
        })
    }

    fun f(items: List<Keyed>) = submitList(items)

    private inner class LanguageCellHolder(private val binding: CardIconTextBinding) : ViewTypeHolder(binding.root) {
        override fun bind(item: Keyed) {
            item as LanguageItem
            itemView.setOnClickListener { onOptionSelected(item.language) }
            binding.iconView.setImageResource(item.language.flagRes)
            binding.textView.text = itemView.context.getString(item.language.languageNameRes)
            // The stroke is always gold; only its width shows the selection.
            binding.rootView.strokeColor = ContextCompat.getColor(itemView.context, R.color.brand_gold_default)
            // A selected card gets the dimension's stroke width and any other card gets 0, so only
            // the selected language shows a gold outline.
            binding.rootView.strokeWidth =
                if (item.isSelected) itemView.resources.getDimensionPixelSize(R.dimen.selected_filter_item_stroke_width) else 0
        }

        override fun unbind() = itemView.setOnClickListener(null)
    }
}
