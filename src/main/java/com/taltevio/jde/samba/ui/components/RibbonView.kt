/*
 * Ribbon made of an image and a text label, both set up once from XML attributes. The label's text
 * size comes from an attribute and falls back to text_body1, and its horizontal padding comes from
 * another attribute. setRibbonLabel can replace the label text later.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView

import app.binding.ViewRibbonBinding

import com.jdecoffee.lorbarista.R

import extensions.layoutInflater

class RibbonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRibbonBinding.inflate(context.layoutInflater, this)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RibbonView,
            0,
            0
        )

        binding.label.apply {
            // Auto-sizing is turned off so that the fixed text size set below is the size that
            // shows.
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            // Without a label attribute the label stays empty; it can still be set later through
            // setRibbonLabel.
            typedArray.getResourceId(3, Resources.ID_NULL).takeIf { it != Resources.ID_NULL }?.let { setText(it) }
            // getDimensionPixelSize returns pixels, so the unit must be PX. A scaled unit here
            // would scale the size a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimensionPixelSize(0, resources.getDimensionPixelSize(R.dimen.text_body1)).toFloat()
            )

            val padding = typedArray.getDimensionPixelSize(1, 0)
            // The padding attribute sets only left and right, defaulting to 0. Top and bottom keep
            // the label's existing padding.
            setPadding(padding, paddingTop, padding, paddingBottom)
        }

        // When the image attribute is missing, this passes Resources.ID_NULL.
        binding.image.setImageResource(
            typedArray.getResourceId(2, Resources.ID_NULL)
        )

        typedArray.recycle()
    }

    fun setRibbonLabel(label: String) {
        binding.label.text = label
    }
}
