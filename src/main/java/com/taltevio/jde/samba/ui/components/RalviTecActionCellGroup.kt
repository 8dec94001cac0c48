/*
 * Vertical list of ActionCell rows built from resource ids. addActionCell sets up a cell's label,
 * click handler, icon and optional caption, then adds it through the overridden addView. That
 * override gives every row full width and a top margin of spacing_2x.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.jdecoffee.lorbarista.R

class RalviTecActionCellGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * Returns the new ActionCell, since apply yields its receiver, so callers can still adjust it
     * after it has been added.
     */
    fun addActionCell(
        @StringRes labelRes: Int,
        @DrawableRes iconRes: Int,
        @StringRes captionRes: Int,
        onClick: () -> Unit,
        shouldApplyTint: Boolean
    ) = ActionCell(context, null).apply {
        label = context.getString(labelRes)
        setOnCellClickListener(onClick)
        setLabelTextAppearance(R.style.Body1_Bold)
        setIcon(
            iconRes,
            shouldApplyTint = shouldApplyTint
        )

        // Resources.ID_NULL (0) as captionRes means there is no caption.
        val hasDescription = captionRes != Resources.ID_NULL

        // The description and hint are always hidden. Only the caption is optional.
        setDescriptionVisibility(false)
        setHintVisibility(false)

        setCaptionVisibility(hasDescription)
        // A caption uses the second line, so the label gets one line when there is a caption and
        // two lines when there is none.
        if (hasDescription) {
            caption = context.getString(captionRes)
            setLabelLines(1)
        } else {
            setLabelLines(2)
        }
        // The qualified this is needed because a plain addView inside apply would add the cell to
        // itself.
        this@RalviTecActionCellGroup.addView(this)
    }

    /**
     * The first row gets the margin too, so the list starts spacing_2x below its top.
     */
    override fun addView(view: View) {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_2x)
        }

        addView(view, params)
    }
}
