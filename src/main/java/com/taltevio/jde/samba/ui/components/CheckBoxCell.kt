/*
 * Makes a whole card act as a labelled checkbox. Tapping the card flips isChecked, and setChecked
 * copies the state onto the inner MaterialCheckBox, switches the label's text appearance and
 * notifies the optional listener. The first checked state and the label come from the CheckBoxCell
 * styleable attributes, which are read only after the layout is bound.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import app.binding.BadgeImageViewBinding
import com.jdecoffee.lorbarista.R
import extensions.resolveColorAttr
import extensions.layoutInflater

class CheckBoxCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    private var checkedChangeListener: ((Boolean) -> Unit)? = null
    private val binding: BadgeImageViewBinding

    var label: String
        get() = (binding.firstChild as MaterialTextView).text.toString()
        set(value) {
            (binding.firstChild as MaterialTextView).text = value
        }

    init {
        context.layoutInflater.inflate(R.layout.view_check_box_cell, this)
        binding = BadgeImageViewBinding.bind(this)

        isClickable = true
        isFocusable = true
        strokeWidth = 0
        radius = context.resources.getDimensionPixelSize(R.dimen.radius_checkbox_cell).toFloat()
        setCardBackgroundColor(context.resolveColorAttr(R.attr.sambaColorSurface))
        setRippleColorResource(R.color.transparent_black_70)
        setOnClickListener {
            isChecked = !isChecked
        }
        // The inner checkbox takes no clicks itself, so taps reach the card's listener and the
        // state changes only through setChecked.
        binding.secondChild.isClickable = false
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.CheckBoxCell,
            defaultValue,
            defaultValue
        )
        // Index 0 is the checked flag (default false) and index 1 is the label (default empty);
        // setting isChecked here already applies the text style, and no listener is registered yet
        // to be called.
        isChecked = attributes.getBoolean(0, false)
        label = attributes.getString(1) ?: ""
        attributes.recycle()
    }

    // The binding is not set yet while the superclass constructor runs
    override fun isChecked(): Boolean = try {
        (binding.secondChild as MaterialCheckBox).isChecked
    } catch (exception: NullPointerException) {
        super.isChecked()
    }

    override fun setChecked(checked: Boolean) {
        // The card state is set first and the checkbox and style follow; the listener fires on
        // every call, even when the value has not changed.
        super.setChecked(checked)
        (binding.secondChild as MaterialCheckBox).isChecked = checked
        (binding.firstChild as MaterialTextView).setTextAppearance(
            if (checked) R.style.Checkbox_Checked
            else R.style.Checkbox_Unchecked
        )
        checkedChangeListener?.invoke(checked)
    }

    fun setOnCellClickListener(listener: () -> Unit) {
        with(binding) {
            // Replaces whatever click listener the binding root had, so this callback runs in its
            // place rather than alongside it.
            root.setOnClickListener { listener() }
        }
    }

    fun setOnCheckedChangeListener(checkChangedListener: ((Boolean) -> Unit)?) {
        checkedChangeListener = checkChangedListener
    }

    private companion object {
        const val defaultValue = 0
    }
}
