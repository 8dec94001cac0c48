/*
 * Like button that wraps a bound button whose icon and tint follow the liked flag. Assigning liked
 * swaps between the selected and unselected drawables and recolors the icon: iconColorRes when
 * liked, the theme's text color when not. A click only calls the listener and never changes liked,
 * so the caller must set it.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.StyleableRes

import app.binding.ViewLikeButtonBinding

import com.jdecoffee.lorbarista.R

import extensions.layoutInflater
import extensions.resolveColorAttr

class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewLikeButtonBinding =
        ViewLikeButtonBinding.inflate(context.layoutInflater, this)

    /**
     * Holds a theme attribute id that is resolved at tint time. A change shows only on the next
     * assignment to liked.
     */
    @StyleableRes
    var iconColorRes: Int = R.attr.sambaColorPrimary

    /**
     * The initial false is a field initializer and does not run the setter. The icon and tint stay
     * as the layout defines them until liked is first assigned.
     */
    var liked: Boolean = false
        set(value) {
            field = value
            binding.button
                .setIconResource(if (value) R.drawable.ic_like_selected else R.drawable.ic_like_unselected)
            setIconTint(iconColorRes)
        }

    init {
        // A transparent background tint leaves only the icon visible.
        binding.button.backgroundTintList =
            ColorStateList.valueOf(context.getColor(R.color.transparent))
    }

    fun setOnViewClickListener(listener: () -> Unit) {
        binding.button.setOnClickListener { listener() }
    }

    private fun setIconTint(@StyleableRes iconColorRes: Int) {
        binding.button.iconTint = ColorStateList.valueOf(
            if (liked) context.resolveColorAttr(iconColorRes)
            else context.resolveColorAttr(R.attr.sambaColorText)
        )
    }
}
