/*
 * Builds a clickable, focusable card with a title, a description and an icon, and lets callers set
 * each one in code or through XML attributes. The constructor inflates the layout into the card,
 * looks up the children, stores them in binding, styles the card and only then reads the XML
 * attributes. That order matters because the title, description and icon setters all read binding.
 * Every accessor casts a binding slot back to its view type.
 */
package com.taltevio.jde.samba.ui.components

import android.view.View
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DrinkLayoutBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R
import androidx.core.content.ContextCompat
import extensions.ContextUtils
import app.di.factory.ResourceStyleables
import androidx.viewbinding.ViewBindings

class SettingsActionCardView : MaterialCardView {

    /**
     * Holds the description as firstChild, the icon as secondChild and the title as thirdChild.
     * The properties and setters below depend on this order, which is set at construction.
     */
    @JvmField
    val binding: DrinkLayoutBinding

    constructor(context: Context) : this(context, attrs = null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        // Passing this as the root attaches the inflated children directly to the card, so the
        // lookups below can search this view.
        LayoutInflater.from(context).inflate(R.layout.view_settings_action_card, this)

        // Every child of the layout is required; a missing one is reported by its resource name
        ViewBindings.findChildViewById<View>(this, R.id.content) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.content))
        val descriptionView = ViewBindings.findChildViewById<View>(this, R.id.description) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.description))
        val iconView = ViewBindings.findChildViewById<View>(this, com.google.firebase.abt.R.id.icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(com.google.firebase.abt.R.id.icon),
            )
        val titleView = ViewBindings.findChildViewById<View>(this, com.google.firebase.abt.R.id.title) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(com.google.firebase.abt.R.id.title),
            )
        // The argument order fixes which slot each view lands in. Swapping two of them would break
        // the casts in the accessors below.
        binding = DrinkLayoutBinding(this, descriptionView, iconView, titleView, 15)

        isClickable = true
        isFocusable = true
        strokeWidth = 0
        // The radius dimension is read in whole pixels and converted to the float that the card
        // API takes.
        radius = context.resources.getDimensionPixelSize(R.dimen.radius_default).toFloat()
        setRippleColorResource(R.color.transparent_black_30)
        // A transparent fill leaves only the ripple, set just above, visible on press.
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

        // This must run after binding is assigned, because the setters it calls dereference
        // binding. With no XML attributes, the strings fall back to "" and the icon id to 0, which
        // leaves the image with no drawable.
        context
            .obtainStyledAttributes(attrs, ResourceStyleables.SettingsActionCardView)
            .apply {
                title = getString(2).orEmpty()
                description = getString(0).orEmpty()
                // No tint is passed here, so the icon keeps whatever color filter it already has.
                setIconResource(getResourceId(1, 0))
            }.recycle()
    }

    var title: String
        set(value) = (binding.thirdChild as MaterialTextView).setText(value)
        get() = (binding.thirdChild as MaterialTextView).text.toString()

    var description: String
        set(value) = (binding.firstChild as MaterialTextView).setText(value)
        get() = (binding.firstChild as MaterialTextView).text.toString()

    /**
     * A null argument falls back to sambaColorPrimary. The theme attribute is resolved to a color
     * int before it is applied.
     */
    fun setDescriptionTextColor(@AttrRes attrRes: Int?) =
        (binding.firstChild as MaterialTextView)
            .setTextColor(ContextUtils.resolveColorAttr(context, attrRes ?: R.attr.sambaColorPrimary))

    /**
     * The icon is always replaced. A tint is applied only when tintColorRes is non-null, and
     * otherwise any earlier color filter stays on the ImageView.
     */
    fun setIconResource(
        @DrawableRes iconRes: Int,
        @AttrRes tintColorRes: Int? = null,
    ) {
        (binding.secondChild as ImageView).setImageResource(iconRes)

        // The chain stops at the first null. The ColorStateList step yields the same int that was
        // resolved. SRC_IN paints every visible pixel of the icon in that color and keeps the
        // icon's alpha.
        tintColorRes
            // Get the color from the theme
            ?.let { ContextUtils.resolveColorAttr(context, it) }
            // Get the color integer value
            ?.let { ColorStateList.valueOf(it).defaultColor }
            // Create a filter
            ?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
            // Set the tint
            ?.let { (binding.secondChild as ImageView).colorFilter = it }
    }
}
