/*
 * Shows an image beside a set of level indicators, of which a given number are enabled.
 * setMaxLevel must run first to build the indicators and fill indicatorItems.
 * setImageIndicatorData then enables indicators by level and sets the image. The two init blocks
 * and the indicatorItems initializer run in declaration order, so the binding exists before the
 * padding attribute is applied.
 */
package com.taltevio.jde.samba.ui.components

import app.callbacks.IntPair
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBindings
import com.jdecoffee.lorbarista.R
import app.binding.ViewImageIndicatorBinding
import extensions.layoutInflater
import app.di.factory.ResourceStyleables

class ImageIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField
    val imageViews: ViewImageIndicatorBinding

    init {
        context.layoutInflater.inflate(R.layout.view_image_indicator, this)
        // The first required child that is missing is named in the exception.
        imageViews = run {
            var missingId = R.id.image
            val image = ViewBindings.findChildViewById<View>(this, R.id.image) as ImageView?
            if (image != null) {
                missingId = R.id.indicatorsContainer
                val indicatorsContainer = ViewBindings.findChildViewById<View>(this, R.id.indicatorsContainer) as LinearLayout?
                if (indicatorsContainer != null) {
                    return@run ViewImageIndicatorBinding(this, image, indicatorsContainer, 9)
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }

    /**
     * Holds the indicator child of each inflated indicator, in the reverse of the order they were
     * added to the container.
     */
    @JvmField
    val indicatorItems = ArrayList<View>()

    init {
        orientation = HORIZONTAL
        with(context.obtainStyledAttributes(attrs, ResourceStyleables.ImageIndicatorView, 0, 0)) {
            // Attribute index 0 is an end padding already in pixels, and 0 when absent.
            setImagePaddingPixels(getDimensionPixelSize(0, 0))
            recycle()
        }
    }

    /**
     * Rebuilds from scratch: old indicators are removed from both the container and the list
     * before level new ones are added. A level of zero or less leaves none.
     */
    fun setMaxLevel(level: Int) {
        (imageViews.indicatorsContainer as LinearLayout).removeAllViews()
        indicatorItems.clear()
        repeat(level) {
            val view = context.layoutInflater
                .inflate(R.layout.view_progress_indicator, null, false)
            val indicator = ViewBindings.findChildViewById<View>(view, R.id.indicator)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.indicator)
                )
            val indicatorRoot = view as FrameLayout
            // Zero height with weight 1 gives each indicator an equal share of the container's
            // height when the container stacks vertically.
            indicatorRoot.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f)
            (imageViews.indicatorsContainer as LinearLayout).addView(indicatorRoot)
            // Prepending reverses the order. After adding A, B and C, the container holds A, B, C
            // and the list holds C, B, A, so setLevel counts from the last one added.
            indicatorItems.add(0, indicator)
        }
    }

    /**
     * Takes a dimension resource and sets only the end padding, which is the right side in
     * left-to-right layouts, keeping the other three sides.
     */
    fun setImagePadding(padding: Int) {
        val image = imageViews.imageView as ImageView
        val paddingPx = context.resources.getDimensionPixelSize(padding)
        image.setPaddingRelative(
            image.paddingStart,
            image.paddingTop,
            paddingPx,
            image.paddingBottom
        )
    }

    /**
     * Same as setImagePadding, but with a value already in pixels, as read from the XML attribute.
     */
    fun setImagePaddingPixels(paddingPx: Int) {
        val image = imageViews.imageView as ImageView
        image.setPaddingRelative(
            image.paddingStart,
            image.paddingTop,
            paddingPx,
            image.paddingBottom
        )
    }

    private fun setImage(@DrawableRes imageRes: Int) {
        (imageViews.imageView as ImageView).setImageResource(imageRes)
    }

    /**
     * Enables the list positions below level and disables the rest. With five indicators and level
     * 2, the last two added are enabled. A level at or above the count enables all of them, and
     * zero or less enables none.
     */
    private fun setLevel(level: Int) {
        indicatorItems.forEachIndexed { index, item ->
            item.isEnabled = index < level
        }
    }

    /**
     * first is the level and second is a drawable resource. The level only has an effect after
     * setMaxLevel has created the indicators.
     */
    fun setImageIndicatorData(data: IntPair) {
        setLevel(data.first)
        setImage(data.second)
    }

}
