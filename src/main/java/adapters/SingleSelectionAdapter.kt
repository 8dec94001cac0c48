package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.CardIconTextBinding
import app.config.LanguageOption
import app.language.LanguageItem
import app.list.FactoryListAdapter
import app.list.Keyed
import app.list.ViewTypeDelegate
import app.list.ViewTypeHolder
import com.google.android.material.card.MaterialCardView
import com.jdecoffee.lorbarista.R

/**
 * The language step's single-choice list: each language is a card with its flag and name, outlined in gold when it is
 * the chosen one; a tap hands its language on. [f] shows a new list.
 */
class SingleSelectionAdapter(private val onOptionSelected: (LanguageOption) -> Unit) : FactoryListAdapter() {
    init {
        addDelegate(object : ViewTypeDelegate {
            override fun isForItem(item: Keyed?) = item is LanguageItem

            override fun createViewHolder(parent: ViewGroup): ViewTypeHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language_cell, parent, false)
                return LanguageCellHolder(CardIconTextBinding(view as MaterialCardView, view.findViewById(R.id.caption), view.findViewById(R.id.icon), 2))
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
            binding.rootView.strokeWidth =
                if (item.isSelected) itemView.resources.getDimensionPixelSize(R.dimen.selected_filter_item_stroke_width) else 0
        }

        override fun unbind() = itemView.setOnClickListener(null)
    }
}
