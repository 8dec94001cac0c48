/*
 * Holds an invisible inline slot in text: getSize reads the paint's font metrics, copies them into
 * the line metrics and marks the span laid out, while draw paints nothing. Reading height before
 * any getSize call throws.
 */
package text2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class PlaceholderSpan : ReplacementSpan() {
    lateinit var fontMetrics: Paint.FontMetricsInt
        private set
    private var width: Int = 0
    var height: Int = 0
        get() {
            // Precondition: getSize must run before height is read.
            if (!laidOut) error("PlaceholderSpan is not laid out yet.")
            return field
        }
        private set
    private var laidOut: Boolean = false
        private set

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) = Unit

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        laidOut = true

        paint.textSize
        fontMetrics = paint.fontMetricsInt

        // Ascent is negative and descent positive for a normal font, so descent at or above ascent
        // would mean zero or negative line height.
        if (fontMetrics.descent <= fontMetrics.ascent)
            throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")

        width = ceil(0F).toInt()
        height = ceil(0F).toInt()

        // With null fmi the caller only wants the width, so the line metrics stay unchanged.
        if (fmi != null) {
            fmi.ascent = fontMetrics.ascent
            fmi.descent = fontMetrics.descent
            fmi.leading = fontMetrics.leading

            // Extend the ascent so the line is at least as tall as the placeholder.
            if (fmi.ascent > -height) fmi.ascent = -height

            // Widens top and bottom to enclose ascent and descent, for example top -20 and ascent
            // -25 give top -25.
            fmi.top = minOf(fontMetrics.top, fmi.ascent)
            fmi.bottom = maxOf(fontMetrics.bottom, fmi.descent)
        }

        return if (laidOut) width else error("PlaceholderSpan is not laid out yet.")
    }
}
