/*
 * Supplies favourite-capsule rows: isForItem claims FavouriteCapsuleItem, and createViewHolder
 * inflates ItemFavouriteCapsuleBinding into a CapsuleViewHolder given both stored functions.
 */
package app.recommendation.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemFavouriteCapsuleBinding
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import app.list.Keyed
import app.list.ViewTypeDelegate
import app.list.ViewTypeHolder

/**
 * Both functions are stored untyped and cast when a holder is made. The casts are unchecked, so a
 * function with other parameter types only fails when it is invoked.
 */
internal class FavouriteCapsuleFactory(
    private val capsuleSource: Function2<Any?, Any?, Any?>,
    private val callback: Function1<Any?, Any?>
) : ViewTypeDelegate {

    override fun isForItem(item: Keyed) = item is FavouriteCapsuleItem

    override fun createViewHolder(parent: ViewGroup): ViewTypeHolder {
        // capsuleSource becomes onItemClick, which takes a Boolean and a Capsule, and callback
        // becomes onLike.
        return CapsuleViewHolder(
            binding = ItemFavouriteCapsuleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick = capsuleSource as (Boolean, Capsule) -> Unit,
            onLike = callback as (Any?) -> Unit
        )
    }
}
