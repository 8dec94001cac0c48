/*
 * Builds a compound view from an inflated binding that holds a title, description, caption, action
 * button, image and an icon after the title. The text properties read and write straight through
 * to the bound views and keep no state of their own. The init block applies the XML attributes
 * through the same setters a caller uses, so any value set later in code overrides what the layout
 * declared.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.ViewImageSectionBinding

import com.jdecoffee.lorbarista.R

import extensions.layoutInflater

class ImageSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Declared before the init block, so the binding already exists when the setters in init run.
     */
    private val binding = ViewImageSectionBinding.inflate(
        context.layoutInflater,
        this
    )

    /**
     * The getter returns the text view's current text, so text set on the view directly is what
     * this property reports.
     */
    var title: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }

    var description: String
        get() = binding.description.text.toString()
        set(value) {
            binding.description.text = value
        }

    var caption: String
        get() = binding.caption.text.toString()
        set(value) {
            binding.caption.text = value
        }

    var buttonText: String
        get() = binding.button.text.toString()
        set(value) {
            binding.button.text = value
        }

    /**
     * Missing string attributes become empty strings. The button and caption stay visible unless
     * the layout turns them off, and a missing icon or image attribute falls back to a default
     * drawable.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ImageSectionView,
            0,
            0
        )

        title = (typedArray.getString(6) ?: "")
        description = (typedArray.getString(2) ?: "")
        caption = (typedArray.getString(1) ?: "")
        buttonText = (typedArray.getString(0) ?: "")

        setButtonVisible(typedArray.getBoolean(4, true))
        setCaptionVisible(typedArray.getBoolean(5, true))

        setTitleEndIcon(
            typedArray.getResourceId(
                7,
                R.drawable.ic_filled_sparkles_cup
            )
        )

        // Default image is a drawable resource id
        setImage(
            typedArray.getResourceId(
                3,
                2131231359
            )
        )

        // Recycled only after every attribute has been read, because the array must not be read
        // once it is recycled.
        typedArray.recycle()
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
     */
    fun setButtonVisible(value: Boolean) {
        binding.button.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setCaptionVisible(value: Boolean) {
        binding.caption.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setImage(@DrawableRes imageRes: Int) {
        binding.image.setImageResource(imageRes)
    }

    fun setTitleEndIcon(@DrawableRes iconRes: Int) {
        binding.titleEndIcon.setImageResource(iconRes)
    }

    /**
     * Wraps the lambda in a click listener without passing the clicked View on. Each call replaces
     * the previous listener.
     */
    fun setButtonOnClickListener(listener: () -> Unit) {
        binding.button.setOnClickListener { listener() }
    }
}
