/*
 * Float callbacks over the list's layout info and scroll position, picked by index: viewport
 * length, current scroll value and maximum scroll value.
 */
package app.lazylist

import app.gestures.Orientation

class ItemOffsetFunction(
    val state: LazyListState,
    val index: Int
) : () -> Float {

    override fun invoke(): Float {
        return when (index) {
            // Main-axis size minus afterContentPadding and the negated viewportStartOffset; for
            // example, height 1000, start offset -20 and padding 30 give 1000 - 50 = 950.
            0 -> ((if (state.scrollState.listState.layoutInfo().orientation == Orientation.Vertical) state.scrollState.listState.layoutInfo().measureResult.height.toInt().toLong() else state.scrollState.listState.layoutInfo().measureResult.width.toInt().toLong()) - (-state.scrollState.listState.layoutInfo().viewportStartOffset + state.scrollState.listState.layoutInfo().afterContentPadding)).toFloat()

            // Estimates position as index times 500 plus the pixel offset, so index 3 at offset 40
            // gives 1540.
            1 -> (state.scrollState.listState.scrollPosition.indexState.intValue * 500 + state.scrollState.listState.scrollPosition.offsetState.intValue).toFloat()

            else -> {
                // The maximum stays 100 above the current value while forward scrolling is
                // possible.
                val i = state.scrollState.listState.scrollPosition.indexState.intValue
                val i1 = state.scrollState.listState.scrollPosition.offsetState.intValue
                (if (state.scrollState.listState.canScrollForward()) (i * 500 + i1).toFloat() + 100 else (i * 500 + i1).toFloat())
            }
        }
    }
}
