/*
 * Shows a flavour profile as a clickable card with an image, a label and a view-details button.
 * The init block binds the layout, styles the card from the theme and reads an integer key from
 * XML that picks the first profile, falling back to UNKNOWN. setFlavourProfile can later swap the
 * label and image together. setOnViewClickListener sends taps on the card and on the button to one
 * action.
 */
package com.taltevio.jde.samba.ui.components

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.jdecoffee.lorbarista.R
import app.binding.DrinkLayoutBinding
import extensions.resolveColorAttr
import app.di.factory.ResourceStyleables

class FlavourProfileCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    @JvmField
    val flavourViews: DrinkLayoutBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_flavour_profile_card, this)
        // The first required child that is missing is named in the exception.
        flavourViews = run {
            var missingId = R.id.container
            if ((ViewBindings.findChildViewById<View>(this, R.id.container) as ConstraintLayout?) != null) {
                missingId = R.id.image
                val image = ViewBindings.findChildViewById<View>(this, R.id.image) as ImageView?
                if (image != null) {
                    missingId = R.id.label
                    val label = ViewBindings.findChildViewById<View>(this, R.id.label) as MaterialTextView?
                    if (label != null) {
                        missingId = com.google.firebase.abt.R.id.title
                        // The title must be present but is not kept; the binding holds the image,
                        // the label and the button.
                        if ((ViewBindings.findChildViewById<View>(this, com.google.firebase.abt.R.id.title) as MaterialTextView?) != null) {
                            missingId = R.id.viewDetailsButton
                            val viewDetailsButton =
                                ViewBindings.findChildViewById<View>(this, R.id.viewDetailsButton) as MaterialButton?
                            if (viewDetailsButton != null) {
                                return@run DrinkLayoutBinding(this, image, label, viewDetailsButton, 14)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        isClickable = true
        isFocusable = true
        strokeWidth = 0
        radius = resources.getDimensionPixelSize(R.dimen.radius_default).toFloat()
        // The color is resolved from a theme attribute, so it follows the active theme instead of
        // a fixed color.
        setCardBackgroundColor(context.resolveColorAttr(R.attr.sambaColorSurface))
        setRippleColorResource(R.color.transparent_black_70)
        with(context.obtainStyledAttributes(attrs, ResourceStyleables.FlavourProfileCardView, 0, 0)) {
            // An absent attribute reads as 0. The first profile whose key equals the value wins,
            // so duplicate keys resolve to the earlier entry. A value such as 99 that matches no
            // key falls back to UNKNOWN.
            val key = getInt(0, 0)
            setFlavourProfile(FlavourProfile.entries.firstOrNull { it.key == key } ?: FlavourProfile.UNKNOWN)
            recycle()
        }
    }

    /**
     * Updates the label and the image together so they always show the same profile.
     */
    fun setFlavourProfile(flavourProfile: FlavourProfile) = with(flavourViews) {
        (secondChild as MaterialTextView).setText(flavourProfile.label)
        (firstChild as ImageView).setImageResource(flavourProfile.imageRes)
    }

    /**
     * Puts the same action on the whole card and on the details button. The button handles its own
     * taps, so tapping it runs the action once, not twice. Each call replaces the earlier
     * listeners on both views.
     */
    fun setOnViewClickListener(listener: () -> Unit) {
        setOnClickListener { listener.invoke() }
        (flavourViews.thirdChild as MaterialButton).setOnClickListener { listener.invoke() }
    }
}
