/*
 * Stacks country cells vertically on a transparent background and keeps a list of the
 * CountrySelectionCell children added to it.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.jdecoffee.lorbarista.R

class CountrySelectionCellGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val cells: ArrayList<View>

    init {
        orientation = VERTICAL
        setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.transparent)))
        cells = ArrayList()

    }

    /**
     * Each view added through this one-argument overload gets full width, wrapped height and a
     * spacing_2x top margin, but only CountrySelectionCell instances are recorded in cells; the
     * other addView overloads skip both steps.
     */
    override fun addView(view: View) {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_2x)
        (view as? CountrySelectionCell)?.let { cells.add(view) }
        super.addView(view, layoutParams)
    }
}
