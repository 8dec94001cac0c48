/*
 * Shows a country row as a card holding a checkbox, a flag image and a label, with countryCode
 * kept on the view so callers can identify the row. The card and its checkbox take separate click
 * listeners, and the checked state is set through setCheckboxCheckedState.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R
import app.binding.DrinkLayoutBinding
import extensions.layoutInflater

class CountrySelectionCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs) {
    var countryCode: String? = null

    private val binding: DrinkLayoutBinding

    init {
        context.layoutInflater.inflate(R.layout.view_country_selection_cell, this)
        binding = DrinkLayoutBinding.bind(this)

        isClickable = true
        strokeWidth = 0
        setRippleColorResource(R.color.gray_40)
        radius = context.resources.getDimensionPixelSize(R.dimen.radius_checkbox_cell).toFloat()
    }

    /**
     * Sets the checkbox state directly, which does not trigger any click listener.
     */
    fun setCheckboxCheckedState(isChecked: Boolean) {
        with(binding) {
            (firstChild as MaterialCheckBox).isChecked = isChecked
        }
    }

    fun setOnCellClickListener(listener: () -> Unit) {
        with(binding) {
            setOnClickListener { listener() }
        }
    }

    /**
     * The checkbox handles a tap on itself, so a tap there runs this listener and not the card's.
     */
    fun setOnCheckboxClickListener(listener: () -> Unit) {
        with(binding) {
            (firstChild as MaterialCheckBox).setOnClickListener { listener() }
        }
    }

    fun setFlagIcon(@DrawableRes flagIcon: Int) {
        with(binding) {
            (secondChild as ImageView).setImageResource(flagIcon)
        }
    }

    var label: String
        get() = (binding.thirdChild as MaterialTextView).text.toString()
        set(value) {
            (binding.thirdChild as MaterialTextView).text = value
        }
}
