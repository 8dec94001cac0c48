package app.recommendation.items

// ItemDelegate's view types 0 (capsule recommendations: CapsuleRecommendationViewHolder's cell for them waits, see
// CapsuleRecommendationViewHolderScreenRoles.kt) and 1 (size filters: app.ui.filter.SelectableItemViewHolder), set
// aside unchanged outside the build: they rejoin createViewHolder's when with those holders.

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import kotlin.jvm.functions.Function1
import app.binding.CapsuleRecommendationBinding
import app.binding.CardIconTextBinding
import app.binding.IconTextRowBinding
import app.filter.ui.SizeFilterUiItem
import app.items.IdentifiedItem
import app.list.Keyed
import app.list.ViewTypeDelegate
import app.list.ViewTypeHolder
import app.ui.filter.SelectableItemViewHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.DrinkStrengthView
import com.taltevio.jde.samba.ui.components.RibbonView
import com.jdecoffee.lorbarista.R

// createViewHolder branches
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_item_cell, parent, false)
                val caption = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.caption)
                    ?: missingView(view, R.id.caption)
                // The icon ID comes from another library's R class, so the layout's icon view must
                // use that same ID.
                val icon = ViewBindings.findChildViewById<ImageView>(view, com.google.firebase.abt.R.id.icon)
                    ?: missingView(view, com.google.firebase.abt.R.id.icon)
                // The root must be a MaterialCardView or the cast fails.
                val binding = CardIconTextBinding(view as MaterialCardView, caption, icon, 1)
                return SelectableItemViewHolder(binding, callback)
            }
