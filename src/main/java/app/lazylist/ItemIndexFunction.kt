/*
 * Two list semantics callbacks chosen by index. With 0 it finds an item's position by linear
 * search. With any other value it checks the index and launches a coroutine on the state's scroll
 * scope to scroll there.
 */
package app.lazylist

import app.lazylayout.ItemProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemIndexFunction(
        val state: LazyListState,
        val index: Int
) : (Any?) -> Any {

    override fun invoke(item: Any?): Any {

        when (index) {
            0 -> {
                val itemsProvider = state.itemsProvider.invoke() as ItemProvider
                // Compares with equals and returns the first match; returns -1 when the item is
                // absent or the provider is empty.
                for (i in 0 until itemsProvider.getItemCount()) {
                    if (itemsProvider.getItem(i) == item) {
                        return i
                    }
                }
                return -1
            }

            else -> {
                val index = (item as Number).toInt()
                val owner = state
                val provider = owner.itemsProvider.invoke() as ItemProvider

                // Rejects out-of-range indices before launching; for example, 5 with 5 items
                // throws IllegalArgumentException.
                require(index in 0 until provider.getItemCount()) {
                    "Can't scroll to index $index, it is out of bounds [0, ${provider.getItemCount()})"
                }

                // The coroutine class is started directly as the launched block.
                @Suppress("UNCHECKED_CAST")
                owner.scrollScope.launch(block = ScrollToIndexCoroutine(owner, index, null) as suspend CoroutineScope.() -> Unit)
                // Returns true once the scroll is launched, not when it finishes.
                return true
            }
        }
    }
}
