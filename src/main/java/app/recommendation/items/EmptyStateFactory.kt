/*
 * Creates list rows for the empty-capsules state and for the view-all link. The viewType given at
 * construction decides both which items the delegate claims and which binding it inflates. Both
 * kinds of holder get the same onExploreCapsulesClicked function to run when tapped.
 */
package app.recommendation.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemCapsulesEmptyBinding
import app.binding.ItemViewAllBinding
import kotlin.jvm.functions.Function0
import app.items.ViewAllItem
import app.list.Keyed
import app.list.ViewTypeDelegate
import app.list.ViewTypeHolder

/**
 * This value is local to this factory and is compared only with the viewType passed to the
 * constructor.
 */
private const val TYPE_EMPTY_STATE_CAPSULES = 0

// Builds the empty capsules cell for TYPE_EMPTY_STATE_CAPSULES, the "view all" cell otherwise.
internal class EmptyStateFactory(
    private val viewType: Int,
    private val onExploreCapsulesClicked: Function0<Unit>
) : ViewTypeDelegate {

    /**
     * This must agree with createViewHolder for the same viewType, because the holder's bind casts
     * the item to CapsulesEmptyItem or ViewAllItem.
     */
    override fun isForItem(item: Keyed) =
        when (viewType) {
            TYPE_EMPTY_STATE_CAPSULES -> item is CapsulesEmptyItem

            else -> item is ViewAllItem
        }

    /**
     * Passing false for attachToRoot leaves attaching the row to the list, while parent still
     * supplies its layout params.
     */
    override fun createViewHolder(parent: ViewGroup): ViewTypeHolder {
        return when (viewType) {
            TYPE_EMPTY_STATE_CAPSULES -> CapsuleRecommendationViewHolder(
                binding = ItemCapsulesEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onExploreCapsulesClicked = onExploreCapsulesClicked
            )

            else -> CapsuleRecommendationViewHolder(
                binding = ItemViewAllBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onViewAllClick = onExploreCapsulesClicked
            )
        }
    }

}
