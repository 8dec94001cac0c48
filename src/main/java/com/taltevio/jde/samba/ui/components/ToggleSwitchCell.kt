/*
 * A card row with a text label and a switch. The constructor inflates the layout, stores the label
 * and switch in binding, sets the label from an XML attribute and removes the card's outline. The
 * remaining methods pass a check listener and track or thumb color selectors straight through to
 * the switch.
 */
package com.taltevio.jde.samba.ui.components

import android.view.View
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import app.binding.BadgeImageViewBinding
import app.callbacks.CheckChangeListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R
import extensions.ContextUtils
import app.di.factory.ResourceStyleables
import androidx.viewbinding.ViewBindings

class ToggleSwitchCell : MaterialCardView {

    constructor(context: Context) : this(context, attrs = null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        // Inflating with this as the root makes the label and switch direct children of the card,
        // so the lookups below find them.
        ContextUtils.inflaterFor(context).inflate(R.layout.view_toggle_switch_cell, this)

        // Every child of the layout is required; a missing one is reported by its resource name
        val labelView = ViewBindings.findChildViewById<View>(this, R.id.label) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.label))
        val toggleSwitch = ViewBindings.findChildViewById<View>(this, R.id.toggleSwitch) as SwitchMaterial?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggleSwitch))
        // The slots are the label first and the switch second. The accessors below cast in that
        // order.
        binding = BadgeImageViewBinding(this, labelView, toggleSwitch, 11)

        // Attribute 0 is the label text. If it is missing, the label falls back to "".
        context
            .obtainStyledAttributes(attrs, ResourceStyleables.ToggleSwitchCell)
            .apply {
                label = getString(0).orEmpty()
            }.recycle()
        // A zero stroke width removes the card's outline.
        strokeWidth = 0
    }

    @JvmField
    val binding: BadgeImageViewBinding

    var label: String
        set(value) = (binding.firstChild as MaterialTextView).setText(value)
        get() = (binding.firstChild as MaterialTextView).text.toString()

    /**
     * The switch holds a single listener, so each call replaces the previous one. The caller's
     * lambda is wrapped in a CheckChangeListener before it is attached.
     */
    fun setOnSwitchCheckedChangeListener(listener: (Boolean) -> Unit) {
        (binding.secondChild as SwitchMaterial).setOnCheckedChangeListener(CheckChangeListener(listener, 0))
    }

    /**
     * The selector is resolved with the current theme, so theme attributes inside it take effect.
     * An unknown color id makes getColorStateList throw Resources.NotFoundException.
     */
    fun setSwitchTrackTintList(@ColorRes selectorSwitchTrack: Int) {
        (binding.secondChild as SwitchMaterial).trackTintList =
            resources.getColorStateList(selectorSwitchTrack, context.theme)
    }

    /**
     * Works like the track method but for the thumb, resolved against the same theme.
     */
    fun setSwitchThumbTintList(@ColorRes selectorSwitchThumb: Int) {
        (binding.secondChild as SwitchMaterial).thumbTintList =
            resources.getColorStateList(selectorSwitchThumb, context.theme)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
