/*
 * Reads the current value of a tracked state and, by variant, wraps it in a KeySelector (0), calls
 * it to get a NavItemList (1), casts it to Boolean (2) or ContentHolder (3), or filters a
 * back-stack list.
 */
package app.ui.navigation

import holder.ContentHolder
import kotlin.jvm.internal.Lambda
import nav.BackStackEntry
import runtime.TrackedState

class LazyProvider(
    @JvmField val state: TrackedState<*>,
    @JvmField val variant: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> KeySelector(state.value as (Any?) -> Unit)
            1 -> (state.value as () -> Any?).invoke() as NavItemList
            2 -> state.value as Boolean
            3 -> state.value as ContentHolder
            // Keeps only the entries handled by the composable navigator
            else -> (state.value as List<*>).filter {
                (it as BackStackEntry).destination.navigatorName == "composable"
            }
        }
    }
}
