/*
 * Shifts the drawing of the last line sideways when that line is ellipsized, and reserves no
 * margin width.
 */
package text2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.ui.util.computeEndEllipsisOffset
import app.ui.util.computeStartEllipsisOffset

class EllipsisMarginSpan : LeadingMarginSpan {

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || p == null) return

        val lineNo = layout.getLineForOffset(start)
        // Earlier lines return here untouched; only the layout's final line can be shifted.
        val isLastLine = lineNo == layout.lineCount - 1
        if (!isLastLine) return

        val ellipsized = layout.getEllipsisCount(lineNo) > 0
        if (!ellipsized) return

        // Adds the start and end ellipsis offsets from the helpers; a zero sum means no translate.
        val offset = computeStartEllipsisOffset(layout, lineNo, p) + computeEndEllipsisOffset(layout, lineNo, p)
        if (offset != 0F) {
            c!!.translate(offset, 0F)
        }
    }

    /**
     * Zero here means the span adds no indent and acts only through drawLeadingMargin.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }
}
