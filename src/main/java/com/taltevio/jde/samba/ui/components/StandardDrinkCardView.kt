/*
 * A clickable card showing an arrow, an image for a DrinkSize and a label. The constructor
 * inflates the layout, stores the three children in binding, reads the enabled state and size from
 * XML, then styles the card. The setEnabled override pushes the card's enabled state down to each
 * child, and the accessors reach the children through fixed binding slots.
 */
package com.taltevio.jde.samba.ui.components

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import app.binding.DrinkLayoutBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.jdecoffee.lorbarista.R
import androidx.core.content.ContextCompat
import app.di.factory.ResourceStyleables
import androidx.viewbinding.ViewBindings

class StandardDrinkCardView : MaterialCardView {

    @JvmField
    val binding: DrinkLayoutBinding

    constructor(context: Context) : this(context, attrs = null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_standard_drink_card, this)

        // Every child of the layout is required; a missing one is reported by its resource name
        val arrowView = ViewBindings.findChildViewById<View>(this, R.id.arrow) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.arrow))
        val imageView = ViewBindings.findChildViewById<View>(this, R.id.image) as ShapeableImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image))
        val labelView = ViewBindings.findChildViewById<View>(this, R.id.label) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.label))
        // The slots are the arrow first, the image second and the label third. setEnabled and the
        // accessors cast in that order.
        binding = DrinkLayoutBinding(this, arrowView, imageView, labelView, 16)

        // This runs after binding is assigned, because both the enabled setter (overridden below)
        // and setDrinkSize touch binding. Attribute 0 is the enabled flag, default true, and
        // attribute 1 is an int key, default 0, passed to DrinkSize.findSizeByKey.
        context
            .obtainStyledAttributes(attrs, ResourceStyleables.StandardDrinkCardView)
            .apply {
                isEnabled = getBoolean(0, true)
                setDrinkSize(DrinkSize.findSizeByKey(getInt(1, 0)))
            }.recycle()

        isClickable = true
        isFocusable = true
        strokeWidth = 0
        // No stroke and a transparent fill mean only the ripple gives visible press feedback.
        setRippleColorResource(R.color.transparent_black_70)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }

    var label: String
        set(value) = (binding.thirdChild as MaterialTextView).setText(value)
        get() = (binding.thirdChild as MaterialTextView).text.toString()

    /**
     * Only the image changes here. The label is set separately through the label property.
     */
    fun setDrinkSize(drinkSize: DrinkSize) {
        (binding.secondChild as ShapeableImageView).setImageResource(drinkSize.iconRes)
    }

    /**
     * A ViewGroup does not pass its enabled state to its children. Setting each child explicitly
     * lets their state-based drawables and text colors follow the card.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (binding.firstChild as ImageView).isEnabled = enabled
        (binding.secondChild as ShapeableImageView).isEnabled = enabled
        (binding.thirdChild as MaterialTextView).isEnabled = enabled
    }
}
