/*
 * Summarises one service: its icon, its name, a consent status made of an icon and a label, and an
 * action button. The service label, the icon and whether the consent status shows all come from
 * XML attributes. The consent state itself is set only through setConsentGiven, and until that
 * call the consent views show whatever the layout defines.
 */
package com.taltevio.jde.samba.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.ViewServiceSummaryBinding

import com.jdecoffee.lorbarista.R

import extensions.layoutInflater
import extensions.resolveColorAttr

class ServiceSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Public so that outside code can reach the bound views, for example actionButton, which has
     * no click setter in this class.
     */
    val binding = ViewServiceSummaryBinding.inflate(context.layoutInflater, this)

    /**
     * Private and only forwards to the text view, so it is written just from init.
     */
    private var serviceLabel: String
        get() = binding.serviceLabel.text.toString()
        set(value) { binding.serviceLabel.text = value }

    private var consentStatusLabel: String
        get() = binding.consentStatusLabel.text.toString()
        set(value) { binding.consentStatusLabel.text = value }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ServiceSummaryView,
            0,
            0
        )

        serviceLabel = typedArray.getString(2).orEmpty()
        // Gets 0 when the attribute is missing, the same value as Resources.ID_NULL.
        setServiceIcon(typedArray.getResourceId(1, 0))
        // Shown by default. Hiding it affects the consent icon and label but not the action
        // button.
        setConsentStatusVisibility(typedArray.getBoolean(0, true))

        typedArray.recycle()
    }

    @SuppressLint("ResourceAsColor")
    fun setConsentGiven(value: Boolean) {
        if (value) {
            consentStatusLabel = context.getString(R.string.consent_status_provided)
            setConsentStatusIcon(R.drawable.ic_checkmark_tick)
            // The color is resolved from a theme attribute, so it follows the current theme.
            binding.consentStatusIcon.imageTintList = ColorStateList.valueOf(context.resolveColorAttr(R.attr.sambaColorSuccess))
            binding.consentStatusLabel.setTextColor(ColorStateList.valueOf(context.resolveColorAttr(R.attr.sambaColorSuccess)))
            binding.actionButton.text = context.getString(R.string.action_disable)
        } else {
            consentStatusLabel = context.getString(R.string.consent_status_disabled)
            setConsentStatusIcon(R.drawable.ic_close)
            binding.consentStatusIcon.imageTintList = ColorStateList.valueOf(context.resolveColorAttr(R.attr.sambaColorError))
            binding.consentStatusLabel.setTextColor(ColorStateList.valueOf(context.resolveColorAttr(R.attr.sambaColorError)))
            binding.actionButton.text = context.getString(R.string.action_edit)
        }
    }

    private fun setServiceIcon(@DrawableRes imageRes: Int) {
        binding.serviceIcon.setImageResource(imageRes)
    }

    private fun setConsentStatusIcon(@DrawableRes imageRes: Int) {
        binding.consentStatusIcon.setImageResource(imageRes)
    }

    /**
     * GONE, so a hidden status takes no room in the layout.
     */
    private fun setConsentStatusVisibility(isVisible: Boolean) {
        binding.consentStatusIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.consentStatusLabel.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
