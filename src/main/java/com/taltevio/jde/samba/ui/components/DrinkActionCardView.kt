/*
 * A clickable, borderless, transparent card that shows an icon, title and description, filled
 * first from styled attributes and later from a DrinkAction. Both paths go through the same title
 * setter and icon method, so an empty title always hides its view and every icon is tinted with
 * the primary theme color.
 */
package com.taltevio.jde.samba.ui.components

import app.drink.DrinkAction
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.jdecoffee.lorbarista.R
import com.jdecoffee.lorbarista.databinding.ViewDrinkActionCardBinding
import extensions.resolveColorAttr

class DrinkActionCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs) {

    private val binding = ViewDrinkActionCardBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.view_drink_action_card, this)
    )

    var description: String
        get() = binding.description.text.toString()
        set(value) {
            binding.description.text = value
        }

    var title: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
            // An empty string sets the title to GONE and any non-empty one shows it again; for
            // example, a missing title attribute hides the title.
            binding.title.isVisible = value.isNotEmpty()
        }

    init {
        // Lets the whole card take touches and focus, answering with the ripple color set below.
        isClickable = true
        isFocusable = true
        strokeWidth = 0
        radius = this.context.resources.getDimensionPixelSize(R.dimen.radius_default).toFloat()
        setRippleColorResource(R.color.transparent_black_30)
        setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.transparent))

        this.context.obtainStyledAttributes(
            attrs,
            R.styleable.DrinkActionCardView,
            0,
            0
        ).apply {
            title = getString(2).orEmpty()
            description = getString(0).orEmpty()
            setIconResource(getResourceId(1, 0))

            recycle()
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun setIconResource(@DrawableRes icon: Int) {
        binding.icon.apply {
            setImageResource(icon)
            // The tint replaces the drawable's own colors with one primary color for every state.
            imageTintList =
                ColorStateList.valueOf(context.resolveColorAttr(R.attr.sambaColorPrimary))
        }
    }

    fun setDrinkAction(drinkAction: DrinkAction) {
        title = context.getString(drinkAction.titleRes)
        description = context.getString(drinkAction.descriptionRes)
        setIconResource(drinkAction.iconRes)
    }
}
