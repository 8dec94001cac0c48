/*
 * Stacks instruction steps vertically. Each child added through the single-argument addView gets
 * full width, wrapped height and a bottom margin of spacing_6x.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.jdecoffee.lorbarista.R

class InstructionStepGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * Only this overload applies the params. Calls that pass their own params skip it, so those
     * children get no margin.
     */
    override fun addView(child: View) {
        val params = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        params.bottomMargin = context.resources.getDimensionPixelSize(
            R.dimen.spacing_6x
        )

        addView(
            child,
            params
        )
    }
}
