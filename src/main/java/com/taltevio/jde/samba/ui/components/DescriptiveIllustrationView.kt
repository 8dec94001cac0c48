/*
 * Stacks an inflated image, title and description vertically and fills them from styled attributes
 * at construction, with setters for later changes.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.jdecoffee.lorbarista.R
import com.jdecoffee.lorbarista.databinding.ViewDescriptiveIllustrationBinding
import extensions.layoutInflater

class DescriptiveIllustrationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The binding is set up before init, which relies on it when applying the attributes.
     */
    private val binding = ViewDescriptiveIllustrationBinding.bind(
        context.layoutInflater.inflate(
            R.layout.view_descriptive_illustration,
            this
        )
    )

    var description: String
        get() = binding.description.text.toString()
        set(value) = binding.description.setText(value)

    var title: String
        get() = binding.title.text.toString()
        set(value) = binding.title.setText(value)

    init {
        orientation = VERTICAL

        // Unset text attributes become empty strings, and an unset illustration becomes resource
        // id 0.
        this.context.obtainStyledAttributes(
            attrs,
            R.styleable.DescriptiveIllustrationView,
            0,
            0
        ).apply {
            title = getString(2).orEmpty()
            description = getString(0).orEmpty()
            setIllustrationResource(getResourceId(1, 0))

            recycle()
        }
    }

    fun setIllustrationResource(@DrawableRes illustrationDrawable: Int) {
        binding.image.setImageResource(illustrationDrawable)
    }

    /**
     * Takes one of the View text alignment constants and applies it only to the description, not
     * to the title.
     */
    fun setDescriptionTextAlignment(textAlignment: Int) {
        binding.description.textAlignment = textAlignment
    }
}
