/*
 * Gives RecyclerView grid cells offsets so that the outer edges and the gaps between cells all
 * equal spacing.
 */
package app.drinks.mapping

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/** Even outer spacing on all sides plus consistent inter-cell gaps. */
class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)

        if (position < 0) return

        val column = position % spanCount

        // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20 and
        // 10/30. Each inner gap is then 10+20 = 30. This assumes every item takes one span.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount

        // Only the first row gets a top offset. Each later row gets its top gap from the bottom
        // offset of the row above.
        if (position < spanCount) outRect.top = spacing

        outRect.bottom = spacing
    }
}
