/*
 * Supplies view holders for three kinds of list rows, with one integer view type choosing both
 * which items the delegate accepts and which layout it builds: 0 for capsule recommendation cards,
 * 1 for size filter cells, any other value for special recipe rows. isForItem and createViewHolder
 * switch on the same value, so a delegate only builds holders for the items it claims. Each
 * createViewHolder branch inflates its layout, looks up the required child views, throwing through
 * missingView when one is absent, wraps them in a binding and passes the constructor's callback to
 * the holder.
 */
package app.recommendation.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.taltevio.jde.samba.ui.components.RibbonView
import com.taltevio.jde.samba.ui.components.DrinkStrengthView
import com.google.android.material.card.MaterialCardView
import app.binding.CapsuleRecommendationBinding
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import kotlin.jvm.functions.Function1
import app.binding.IconTextRowBinding
import app.binding.CardIconTextBinding
import app.ui.filter.SelectableItemViewHolder
import app.filter.ui.SizeFilterUiItem
import app.items.IdentifiedItem
import app.list.Keyed
import app.list.ViewTypeDelegate
import app.list.ViewTypeHolder
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R

/**
 * The view type is fixed at construction, so covering all three row kinds takes one instance per
 * type value; callback is handed unchanged to every holder this instance creates.
 */
class ItemDelegate(val viewType: Int, val callback: Function1<Any?, Any?>): ViewTypeDelegate {

    override fun isForItem(item: Keyed): Boolean {
        // Type 0 accepts only CapsuleRecommendationItem and type 1 only SizeFilterUiItem; the when
        // has no else, so any other type falls through to the check below.
        when (viewType) {
            0 -> return item is CapsuleRecommendationItem
            1 -> return item is SizeFilterUiItem
        }
        // Fallback for any other type, e.g. 2 or -1: accepts every IdentifiedItem, the same rows
        // the else branch of createViewHolder inflates.
        return item is app.items.IdentifiedItem
    }

    override fun createViewHolder(parent: ViewGroup): ViewTypeHolder {
        when (viewType) {
            0 -> {
                // attachToRoot is false so the parent's layout params are applied without adding
                // the view to it; the list attaches the row itself.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_capsule_recommendation, parent, false)
                // Any missing child throws here before a binding is built, so a holder never
                // receives a partially filled binding.
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.backgroundCard)
                    ?: missingView(view, R.id.backgroundCard)
                val backgroundContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.backgroundContainer)
                    ?: missingView(view, R.id.backgroundContainer)
                val bestMatchFlag = ViewBindings.findChildViewById<RibbonView>(view, R.id.bestMatchFlag)
                    ?: missingView(view, R.id.bestMatchFlag)
                val capsuleImage = ViewBindings.findChildViewById<ImageView>(view, R.id.capsuleImage)
                    ?: missingView(view, R.id.capsuleImage)
                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                    ?: missingView(view, R.id.divider)
                val drinkIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.drinkIcon)
                    ?: missingView(view, R.id.drinkIcon)
                val drinkName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.drinkName)
                    ?: missingView(view, R.id.drinkName)
                val drinkSize = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.drinkSize)
                    ?: missingView(view, R.id.drinkSize)
                val features = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.features)
                    ?: missingView(view, R.id.features)
                val guideline = ViewBindings.findChildViewById<View>(view, R.id.guideline)
                    ?: missingView(view, R.id.guideline)
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.infoContainer)
                    ?: missingView(view, R.id.infoContainer)
                val strengthIndicator = ViewBindings.findChildViewById<DrinkStrengthView>(view, R.id.strengthIndicator)
                    ?: missingView(view, R.id.strengthIndicator)
                // The cast requires item_capsule_recommendation's root to be a ConstraintLayout,
                // otherwise it throws ClassCastException; the arguments are positional and must
                // follow the binding constructor's order.
                val binding = CapsuleRecommendationBinding(
                    view as ConstraintLayout,
                    backgroundContainer,
                    bestMatchFlag,
                    capsuleImage,
                    divider,
                    drinkIcon,
                    drinkName,
                    drinkSize,
                    features,
                    guideline,
                    strengthIndicator
                )
                return CapsuleRecommendationViewHolder(binding, callback)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_item_cell, parent, false)
                val caption = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.caption)
                    ?: missingView(view, R.id.caption)
                val icon = ViewBindings.findChildViewById<ImageView>(view, com.google.firebase.abt.R.id.icon)
                    ?: missingView(view, com.google.firebase.abt.R.id.icon)
                // Requires the filter cell layout's root to be a MaterialCardView, otherwise the
                // cast throws.
                val binding = CardIconTextBinding(view as MaterialCardView, caption, icon, 1)
                // Filter cells use SelectableItemViewHolder, given the same callback as the other
                // row kinds.
                return SelectableItemViewHolder(binding, callback as (Any?) -> Any?)
            }
            else -> {
                // Reached for every type other than 0 and 1, matching the fallback in isForItem.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_special_recipe, parent, false)
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    ?: missingView(view, R.id.image)
                val name = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.name)
                    ?: missingView(view, R.id.name)
                // Requires item_special_recipe's root to be a LinearLayout, otherwise the cast
                // throws.
                val binding = IconTextRowBinding(view as LinearLayout, image, name, 1)
                return CapsuleRecommendationViewHolder(binding, callback)
            }
        }
    }


}

// Fails with the resource name of the first required child view that is not in the inflated layout.
private fun missingView(view: View, id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
