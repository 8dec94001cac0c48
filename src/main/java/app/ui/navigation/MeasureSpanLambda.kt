/*
 * Adds the captured padding to a measured width and height. Each padded size goes with the packed
 * constraints to CustomTabIntentFactory, and the results drive a layout with no alignment lines
 * and the given placement block.
 */
package app.ui.navigation

import kotlin.jvm.internal.Lambda
import lazylayout.MeasureContext
import screens.CustomTabIntentFactory

class MeasureSpanLambda(
    @JvmField val measureContext: MeasureContext,
    @JvmField val constraints: Long,
    @JvmField val horizontalPadding: Int,
    @JvmField val verticalPadding: Int
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val width = (p1 as Number).toInt()
        val height = (p2 as Number).toInt()
        val placement = p3 as (Any?) -> Unit
        val paddedWidth = width + horizontalPadding
        val limits = constraints
        // For example, width 100 with horizontalPadding 16 sends 116 to constrainWidth; height
        // gets verticalPadding the same way.
        val constrainedWidth = CustomTabIntentFactory.constrainWidth(paddedWidth, limits)
        val constrainedHeight = CustomTabIntentFactory.constrainHeight(height + verticalPadding, limits)
        return measureContext.measureScope.layout(constrainedWidth, constrainedHeight, emptyMap(), placement)
    }
}
