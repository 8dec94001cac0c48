/*
 * Lays out a horizontal row of BaristaFeatureView children, one per feature given to setFeatures,
 * each taking an equal share of the width. Thin divider lines in the theme's disabled color
 * separate neighbouring children. Dividers can be switched off by an XML attribute read at
 * construction, or later through shouldShowDividers.
 */
package com.taltevio.jde.samba.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.jdecoffee.lorbarista.R
import extensions.resolveColorAttr
import app.selection.BaristaFeature
import app.di.factory.ResourceStyleables

@SuppressLint("ResourceAsColor")
class BaristaFeatureStripView : LinearLayout {
    var shouldShowDividers: Boolean = true
        set(value) {
            field = value
            // Keeps the LinearLayout divider mode in step with the flag, so false hides every
            // divider.
            showDividers = if (field) SHOW_DIVIDER_MIDDLE else SHOW_DIVIDER_NONE
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = object : ColorDrawable(context.resolveColorAttr(R.attr.sambaColorDisabled)) {
            // Divider width is the display density truncated to an int, with a floor of 1 pixel:
            // density 2.75 gives 2 px and density 0.75 gives 1 px.
            override fun getIntrinsicWidth(): Int = maxOf(1, context.resources.displayMetrics.density.toInt())
        }

        context.obtainStyledAttributes(attrs, ResourceStyleables.BaristaFeatureStripView, 0, 0)
            .apply {
                // Goes through the setter, so the XML value, which defaults to true, overrides the
                // divider mode set above.
                shouldShowDividers = getBoolean(0, true)
            }.recycle()
    }

    fun setFeatures(features: List<BaristaFeature>) {
        // Clears earlier children, so each call replaces the row; an empty list leaves it empty.
        removeAllViews()

        features.forEach { feature ->
            addView(
                BaristaFeatureView(context).apply {
                    // Zero width plus weight 1 splits the width evenly, so three features get a
                    // third each.
                    layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                        weight = 1f
                    }
                    setFeature(feature)
                }
            )
        }
    }
}
