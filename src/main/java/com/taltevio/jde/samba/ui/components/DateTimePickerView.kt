/*
 * Wraps an inflated input layout and field in a borderless card and passes text, hint, icons,
 * tints and click callbacks straight through to them. Because the binding field is initialized
 * before init runs, init can apply the styled attributes through the same setters that callers
 * use.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.google.android.material.card.MaterialCardView
import com.jdecoffee.lorbarista.R
import com.jdecoffee.lorbarista.databinding.ViewDateTimePickerBinding
import extensions.layoutInflater
import extensions.resolveColorAttr

class DateTimePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs) {

    /**
     * Inflating with this card as the root attaches the layout's views directly to the card, and
     * bind then wraps them.
     */
    val binding = ViewDateTimePickerBinding.bind(
        context.layoutInflater.inflate(
            R.layout.view_date_time_picker,
            this
        )
    )

    /** The picker's own views (the input layout and field), as the schedule screen reads them. */
    val pickerBinding get() = binding

    /**
     * A missing text reads back as an empty string rather than null.
     */
    var text: String
        get() = binding.inputField.text?.toString().orEmpty()
        set(value) = binding.inputField.setText(value)

    var hint: String
        get() = binding.inputField.hint?.toString().orEmpty()
        set(value) {
            binding.inputField.hint = value
        }

    init {
        strokeWidth = 0

        // Reads the TextInputView styleable. Unset strings become empty, and unset icon ids become
        // 0, which is the same value as defaultIconRes.
        this.context.obtainStyledAttributes(
            attrs,
            R.styleable.TextInputView,
            0,
            0
        ).apply {
            text = getString(0).orEmpty()
            hint = getString(1).orEmpty()
            setStartIcon(getResourceId(5, 0))
            setEndIcon(getResourceId(3, 0))
            setStartIconTintList(R.attr.sambaColorPrimary)

            // The TypedArray is recycled only after every value has been read from it.
            recycle()
        }
    }

    fun setStartIcon(@DrawableRes icon: Int = defaultIconRes) {
        binding.inputLayout.setStartIconDrawable(icon)
    }

    fun setEndIcon(@DrawableRes icon: Int = defaultIconRes) {
        binding.inputLayout.setEndIconDrawable(icon)
    }

    /**
     * The resolved color is wrapped in a single-color list, so every state of the icon gets the
     * same tint.
     */
    fun setStartIconTintList(@AttrRes tint: Int) {
        binding.inputLayout.setStartIconTintList(
            ColorStateList.valueOf(
                context.resolveColorAttr(tint)
            )
        )
    }

    fun setOnEndIconClickListener(listener: () -> Unit) {
        binding.inputLayout.setEndIconOnClickListener { listener() }
    }

    fun setEndIconTintList(@AttrRes endIconTintRes: Int) {
        binding.inputLayout.setEndIconTintList(
            ColorStateList.valueOf(
                context.resolveColorAttr(endIconTintRes)
            )
        )
    }

    fun setOnViewClickListener(listener: () -> Unit) {
        binding.inputField.setOnClickListener { listener() }
    }

    companion object {
        @DrawableRes
        const val defaultIconRes = 0
    }
}
