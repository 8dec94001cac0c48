/*
 * Semantics node for a lazy list. It publishes item lookup, a scroll-axis range, an optional
 * scroll-to-index action, a viewport-length action and collection info to the receiver. Its
 * callbacks are small function objects that hold this node and read the item provider and scroll
 * state only when invoked, so they see later changes to those fields.
 */
package app.lazylist

import app.foundation.SharedLambda
import app.gestures.Orientation
import app.lazylayout.ListSemanticState
import app.modifier.ModifierNode
import app.node.SemanticsNode
import app.reflect.Property0
import app.semantics.CollectionInfo
import app.semantics.ScrollAxisRange
import app.semantics.SemanticsAction
import app.semantics.SemanticsActionKeys
import app.semantics.SemanticsHelpers
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver

class LazyListState(

     var itemsProvider: Property0,
     var scrollState: ListSemanticState,
     var orientation: Orientation,
     var reverseLayout: Boolean,
     var reverseScrollAxis: Boolean

) : ModifierNode(), SemanticsNode {

    var scrollToIndexFunction: ItemIndexFunction? = null

    lateinit var scrollAxisRange: ScrollAxisRange

    init {
        initializeRanges()
    }

    fun initializeRanges() {
        // The range and the action capture reverseScrollAxis and reverseLayout as they are now, so
        // this must be called again after either one changes.
        scrollAxisRange = ScrollAxisRange(ItemOffsetFunction(this, 1), ItemOffsetFunction(this, 2), reverseScrollAxis)
        // The scroll-to-index action exists only when reverseLayout is true.
        scrollToIndexFunction = if (reverseLayout) ItemIndexFunction(this, 1) else null
    }

    val indexOfFunction: ItemIndexFunction = ItemIndexFunction(this, 0)

    override fun applySemantics(receiver: SemanticsReceiver) {
        SemanticsHelpers.prepare(receiver)

        receiver.set(SemanticsKeys.INDEX_FOR_KEY, indexOfFunction)

        // Only one axis key is set, chosen by orientation.
        if (orientation == Orientation.Vertical) {
            receiver.set(SemanticsKeys.VERTICAL_SCROLL_AXIS_RANGE, scrollAxisRange)
        } else {
            receiver.set(SemanticsKeys.HORIZONTAL_SCROLL_AXIS_RANGE, scrollAxisRange)
        }
        scrollToIndexFunction?.let { receiver.set(SemanticsActionKeys.SCROLL_TO_INDEX, SemanticsAction(null, it)) }
        receiver.set(SemanticsActionKeys.SCROLL_VIEWPORT_LENGTH, SemanticsAction(null, SharedLambda(ItemOffsetFunction(this, 0), 29)))
        receiver.set(SemanticsKeys.COLLECTION_INFO, CollectionInfo(-1, 1))
    }

    override fun autoInvalidate(): Boolean {
        return false
    }
}
