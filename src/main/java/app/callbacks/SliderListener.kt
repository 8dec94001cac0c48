/*
 * Applies a slider's value to the card it was built for and then notifies that card's own change
 * listener; action 0 handles temperature and any other value handles volume. fromUser is never
 * checked, so changes made from code notify too.
 */
package app.callbacks

import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.ui.components.TemperatureEditView
import com.taltevio.jde.samba.ui.components.VolumeEditView

/**
 * Slider listener for the temperature (action 0) and volume edit views.
 */
class SliderListener(
    @JvmField val card: MaterialCardView,
    @JvmField val action: Int,
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (action) {
            0 -> {
                val target = card as TemperatureEditView
                // toInt truncates toward zero, so 2.9 looks up level 2; a level that no entry has
                // maps to UNKNOWN.
                val level = value.toInt()
                val d = DrinkTemperature.entries.firstOrNull { it.level == level } ?: DrinkTemperature.UNKNOWN
                target.setTemperature(d)
                val listener = target.valueChangedListener
                listener?.invoke(d)
            }
            else -> {
                val target = card as VolumeEditView
                val v = value.toInt()
                target.setVolume(v)
                val listener = target.onValueChangedListener
                listener?.invoke(v)
            }
        }
    }
}
