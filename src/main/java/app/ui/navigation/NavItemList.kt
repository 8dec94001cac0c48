/*
 * Maps global item indexes onto a KeySelector's intervals for a lazy list. renderItem draws one
 * item inside a restart group and registers itself to be re-run. getKey resolves the owning
 * interval and calls its typeProvider with the local index. getItem prefers a key stored in
 * keyIndexMap and otherwise asks keySelector. Equality and hashing depend only on keySelector.
 */
package app.ui.navigation

import androidx.transition.f1_2
import arrangement.ItemContentLambda
import lambdas.ComposableLambdas
import restart.RenderItemRestartLambda
import androidx.compose.runtime.Composer
import runtime.ComposeContextImpl
import runtime.RestartScope
import sections.MachineSettingsBuilderSectionNodes

class NavItemList(
    @JvmField val scope: NavScope,
    @JvmField val keySelector: KeySelector,
    @JvmField val cell: RalviTecCell,
    @JvmField val keyIndexMap: f1_2
) {

    fun renderItem(index: Int, item: Any?, composer: Composer, changed: Int) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(-462424778)
        // Bits 1–2 track index, bits 4–5 track item, and bits 7–8 track this instance; each is
        // asked only when the caller left it zero.
        var dirty = if ((changed and 6) == 0) {
            (if (impl.changedInt(index)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (impl.changed(item)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (impl.changedInstance(this)) 256 else 128
        }
        // 0x92 means index, item and this are all unchanged with bit 0 clear, so the item is
        // skipped.
        if ((dirty and 0x93) == 146 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            MachineSettingsBuilderSectionNodes.renderPinnable(
                item, index, scope.pinnedItems,
                ComposableLambdas.create(-824725566, ItemContentLambda(index, 2, this), impl), impl,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        }
        val restartScope: RestartScope? = impl.endRestartGroup()
        if (restartScope != null) {
            // The restart block re-calls renderItem with the original changed, not the computed
            // dirty.
            restartScope.block = RenderItemRestartLambda(this, index, item, changed)
        }
    }

    fun getKey(index: Int): Any? {
        val selector = keySelector
        val entry = selector.intervals.intervalAt(index)
        // For an interval starting at 10, index 13 gives local index 3.
        val localIndex = index - entry.startIndex
        return entry.value.typeProvider.invoke(localIndex)
    }

    fun getItemCount(): Int {
        val selector = keySelector
        // The count is the size of the intervals collection.
        return selector.intervals.size
    }

    fun getItem(index: Int): Any? {
        val map = keyIndexMap
        // With d = 5, index 7 reads slot 2. A negative offset, one past the array end, or a null
        // slot falls back to keyAt.
        val offset = index - map.d
        val key: Any?
        if (offset >= 0) {
            val keys = map.f as Array<*>
            key = if (offset <= keys.lastIndex) keys[offset] else null
        } else {
            key = null
        }
        return key ?: keySelector.keyAt(index)
    }

    /**
     * Two lists with equal keySelectors are equal even when scope, cell or keyIndexMap differ,
     * which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavItemList) {
            return false
        }
        return keySelector == other.keySelector
    }

    override fun hashCode(): Int {
        return keySelector.hashCode()
    }
}
