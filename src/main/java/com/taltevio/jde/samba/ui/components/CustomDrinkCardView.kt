/*
 * Shows a custom drink as a card with its name, temperature, volume and an icon, and greys all of
 * these out when disabled. XML attributes set the starting name, volume and enabled state, and
 * setDrink later overwrites the name, temperature, volume and icon from a CustomDisplayDrink. The
 * binding is assigned before isEnabled is first set in init, because setEnabled writes to the
 * bound views and the divider.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.jdecoffee.lorbarista.R
import app.binding.CyleLioVolumeBinding

class CustomDrinkCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    private val binding: CyleLioVolumeBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_drink_card, this)
        binding = CyleLioVolumeBinding.bind(this)
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomDrinkCardView,
            defaultValue,
            defaultValue
        )
        // Styleable index 1 is the name, index 2 is the volume (default 0) and index 0 is the
        // enabled flag (default true).
        setDrinkName(attributes.getString(1) ?: "")
        setDrinkVolume(
            attributes.getInt(
                2,
                defaultValue
            )
        )
        isEnabled = attributes.getBoolean(0, true)
        attributes.recycle()
        isClickable = true
        isFocusable = true
        strokeWidth = 0
        radius = context.resources.getDimensionPixelSize(R.dimen.custom_drink_radius).toFloat()
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        setRippleColorResource(R.color.custom_drink_dark)
    }

    fun setDrink(drink: CustomDisplayDrink) {
        setDrinkName(drink.name)
        setDrinkTemperature(drink.drinkTemperature)
        // The shown volume is the regular capsule volume plus the addend; for example 40 + 15
        // gives 55 in the placeholder string.
        setDrinkVolume(drink.regularCapsuleVolume + drink.addend)
        // A drink marked as a machine button gets the machine icon instead of its size icon.
        setDrinkIcon(if (drink.isMachineButton) R.drawable.ic_machine_saved else drink.size.iconRes)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with(binding) {
            container.isEnabled = enabled
            image.isEnabled = enabled
            name.isEnabled = enabled
            temperature.isEnabled = enabled
            volume.isEnabled = enabled
            icon.isEnabled = enabled
        }
        setDividerColor(enabled)
    }

    private fun setDividerColor(enabled: Boolean) {
        // The colors are read from the Theme_Samba style rather than from the view's current
        // theme, and a missing attribute yields 0, a fully transparent color.
        val attributes = context.theme.obtainStyledAttributes(
            R.style.Theme_Samba,
            intArrayOf(R.attr.sambaColorOnSurface, R.attr.sambaColorDisabled)
        )
        val color = if (enabled) {
            attributes.getColor(0, 0)
        } else {
            attributes.getColor(1, 0)
        }
        attributes.recycle()
        binding.divider.setBackgroundColor(color)
    }

    private fun setDrinkIcon(@DrawableRes icon: Int) = with(binding.image as ShapeableImageView) {
        // Fades the image in and swaps the icon when the animation starts
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.duration = 300L
        animation = fadeIn
        // The icon swap sits in the start action, so the new image appears when the animator
        // starts rather than at the moment of the call.
        animate().withStartAction { setImageResource(icon) }.start()
    }

    private fun setDrinkName(name: String) = with(binding.name) {
        text = name
    }

    private fun setDrinkTemperature(drinkTemperature: DrinkTemperature) = with(binding.temperature) {
        text = context.getString(drinkTemperature.labelRes)
    }

    private fun setDrinkVolume(volume: Int) = with(binding.volume as MaterialTextView) {
        text = context.getString(R.string.drinks_volume_placeholder, volume)
    }

    private companion object {
        const val defaultValue = 0
    }
}
