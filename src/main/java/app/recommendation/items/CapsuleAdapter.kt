package app.recommendation.items

import app.list.FactoryListAdapter
import app.list.Keyed
import com.taltevio.jde.samba.domain.recommendations.models.Capsule

class CapsuleAdapter(onItemClick: (Boolean, Capsule) -> Unit, onLike: (Any?) -> Unit, onExploreCapsulesClicked: () -> Unit) : FactoryListAdapter() {
    override fun createViewHolder(): Keyed {
        return CapsulesEmptyItem()
    }

    /**
     * Both factories are added in one call, with the empty-state factory first and the
     * favourite-capsule factory second.
     */
    init {
        this.addFactories(
            EmptyStateFactory(0, onExploreCapsulesClicked),
            FavouriteCapsuleFactory(onItemClick, onLike)
        )
    }
}
