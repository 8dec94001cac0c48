/*
 * Saver callback for RestoredState: it first drops the state of each composed key from the current
 * holder, if there is one, and then saves the registry.
 */
package app.lazylist

import androidx.compose.runtime.saveable.SaverScope

import kotlin.jvm.internal.Lambda

class SaveFunction(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as SaverScope
        val state = p2 as RestoredState
        state.holderState.value?.let {
            state.composedKeys.forEach(it::removeState)
        }
        val map = state.registry.performSave()
        // An empty save becomes null, so nothing is stored.
        return if (map.isEmpty()) null else map
    }

    companion object {
        @JvmField
        val INSTANCE = SaveFunction(2)
    }
}
