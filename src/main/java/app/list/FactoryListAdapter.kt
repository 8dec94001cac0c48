package app.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The app's list adapter: each item is shown by the first of its delegates that is for it, and
 * items are told apart by their keys.
 */
open class FactoryListAdapter : ListAdapter<Keyed, ViewTypeHolder>(KeyedDiff) {
    private val delegates = mutableListOf<ViewTypeDelegate>()

    fun addDelegate(vararg delegate: ViewTypeDelegate) {
        delegates += delegate
    }

    override fun getItemViewType(position: Int): Int = delegates.indexOfFirst { it.isForItem(getItem(position)) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewTypeHolder =
        delegates[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: ViewTypeHolder, position: Int) = holder.bind(getItem(position))

    override fun onViewRecycled(holder: ViewTypeHolder) = holder.unbind()

    private object KeyedDiff : DiffUtil.ItemCallback<Keyed>() {
        override fun areItemsTheSame(oldItem: Keyed, newItem: Keyed) = oldItem.key == newItem.key

        override fun areContentsTheSame(oldItem: Keyed, newItem: Keyed) = oldItem == newItem
    }
}
