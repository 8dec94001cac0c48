/*
 * Builds the capsule list adapter from two delegates: an empty-state factory that runs
 * onExploreCapsulesClicked, and a favourite-capsule factory that receives the item-click and like
 * callbacks.
 */
package app.recommendation.items

import app.list.FactoryListAdapter
import app.list.Keyed
import com.taltevio.jde.samba.domain.recommendations.models.Capsule

class CapsuleAdapter(onItemClick: Function2<Any?, Any?, Any?>, onLike: Function1<Any?, Any?>, onExploreCapsulesClicked: () -> Unit) : FactoryListAdapter() {
    fun createViewHolder(): Keyed {
        return CapsulesEmptyItem()
    }

    init {
        this.addDelegate(
            EmptyStateFactory(0, onExploreCapsulesClicked as kotlin.jvm.functions.Function0<Unit>),
            FavouriteCapsuleFactory(onItemClick, onLike)
        )
    }
}
