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
            // 1 (the size filters) joined ItemDelegate.kt
