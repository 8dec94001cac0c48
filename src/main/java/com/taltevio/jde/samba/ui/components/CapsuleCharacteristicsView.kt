/*
 * Wraps child views across as many rows as needed, centring them along and across each row over a
 * transparent background.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.jdecoffee.lorbarista.R

class CapsuleCharacteristicsView : FlexboxLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundColor(context.getColor(R.color.transparent))
        alignItems = AlignItems.CENTER
        justifyContent = JustifyContent.CENTER
        flexWrap = FlexWrap.WRAP
    }

    /**
     * Children added through this single-argument overload get wrap-content size plus a
     * half-spacing margin on the top, start and end.
     */
    override fun addView(view: View) {
        addView(
            view,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // The same dimension is read for each of the three sides. No bottom margin is set,
                // so wrapped rows are spaced only by the top margins of the row below.
                topMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_0_5x)
                marginStart = context.resources.getDimensionPixelSize(R.dimen.spacing_0_5x)
                marginEnd = context.resources.getDimensionPixelSize(R.dimen.spacing_0_5x)
            }
        )
    }
}
