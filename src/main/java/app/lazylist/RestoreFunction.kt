/*
 * Restore callbacks selected by index. With 0 it reports whether a value can be saved, defaulting
 * to true when there is no registry. Otherwise it wraps a saved map in RestoredState.
 */
package app.lazylist

import androidx.compose.runtime.saveable.SaveableStateRegistry

class RestoreFunction(
     val registry: SaveableStateRegistry?,
     val index: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        return when(index) {
            0 -> {
                registry?.canBeSaved(p1!!) ?: true
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                RestoredState(
                    registry, p1 as Map<String, List<Any?>>);
            }
        }
    }
}
