/*
 * Clickable transparent Material card showing a drink's name and an icon over a mode-specific
 * background, inflated from ViewBaristaDrinkCardBinding. Init applies card styling, then reads a
 * size key and enabled flag from BaristaDrinkCardView attributes. setDrink is the runtime entry
 * point, filling name, background and icon from a BaristaDisplayDrink. setEnabled forwards the
 * flag to the inner views so their state-dependent styling follows the card.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.taltevio.jde.samba.domain.drink.models.BaristaDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.jdecoffee.lorbarista.R
import com.jdecoffee.lorbarista.databinding.ViewBaristaDrinkCardBinding

class BaristaDrinkCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

  private val binding = ViewBaristaDrinkCardBinding.inflate(LayoutInflater.from(context), this)

  init {
    isClickable = true
    isFocusable = true
    strokeWidth = 0
    radius = context.resources.getDimensionPixelSize(R.dimen.radius_default).toFloat()
    setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    setRippleColorResource(R.color.transparent_black_70)

    context.obtainStyledAttributes(
      attrs,
      R.styleable.BaristaDrinkCardView,
      0,
      0
    ).apply {
      // The size attribute is an int key mapped through DrinkSize.findSizeByKey; when absent, key
      // 0 is looked up.
      getInt(1, 0).let {
        setDrinkSize(DrinkSize.findSizeByKey(it))
      }
      getBoolean(0, true).let {
        isEnabled = it
      }
    }.recycle()
  }

  private fun setDrinkSize(drinkSize: DrinkSize) {
    val iconRes = drinkSize.baristaIconRes
    binding.image.setImageResource(iconRes)
  }

  private fun setBaristaMode(baristaMode: BaristaMode) {
    binding.container.setBackgroundResource(baristaMode.buttonBackgroundRes)
  }

  var name: String
    get() = binding.name.text.toString()
    set(value) {
      binding.name.text = value
    }

  fun setDrink(drink: BaristaDisplayDrink) {
    name = drink.name
    setBaristaMode(drink.baristaMode)

    // Machine-button drinks show the saved-machine icon instead of their size icon, so setDrink
    // and setDrinkSize can show different images for the same size.
    val iconRes = if (drink.isMachineButton) {
      R.drawable.ic_machine_saved
    } else {
      drink.size.baristaIconRes
    }

    binding.image.setImageResource(iconRes)
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)

    binding.container.isEnabled = enabled
    binding.name.isEnabled = enabled
    binding.baristaLabel.isEnabled = enabled
    binding.image.isEnabled = enabled
  }
}
