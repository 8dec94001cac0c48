/*
 * A borderless, transparent card that shows one volume three ways: as text, as a slider position
 * and as a level icon. setVolume pushes a value into all three and maps it to a step of the
 * minLevel..maxLevel range to choose the icon. Slider drags by the user go out through
 * onValueChangedListener, and only once both bounds are nonzero.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.jdecoffee.lorbarista.R
import extensions.layoutInflater
import databinding.ViewVolumeEditBinding
import app.drink.VolumeLevel
import app.callbacks.IntPair

class VolumeEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    val binding = ViewVolumeEditBinding.inflate(context.layoutInflater, this)

    /**
     * While minLevel or maxLevel is 0, slider drags are not reported and setVolume always picks
     * level 1.
     */
    var minLevel: Int = 0
    var maxLevel: Int = 0
    /**
     * Must be positive once both bounds are set, because setVolume walks from minLevel up to
     * maxLevel by this amount.
     */
    var levelStep: Int = 0

    var onValueChangedListener: ((Int) -> Unit)? = null

    init {
        strokeWidth = 0
        radius = context.resources.getDimensionPixelSize(R.dimen.radius_default).toFloat()
        setRippleColorResource(R.color.transparent_black_30)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

        binding.volumeSlider.addOnChangeListener(Slider.OnChangeListener { _, value, fromUser ->
            if (fromUser && minLevel != 0 && maxLevel != 0) {
                // The fromUser check keeps setVolume's own slider update from echoing back through
                // the listener.
                onValueChangedListener?.invoke(value.toInt())
            }
        })
        binding.imageIndicator.setMaxLevel(VolumeLevel.entries.size)
    }

    fun setVolume(value: Int) {
        binding.apply {
            volume.text = value.toString()
            volumeSlider.value = value.toFloat()
            // Index of the step between minLevel and maxLevel that matches the value, 0 if none does
            var current = minLevel
            var index = 0
            if (current != 0 && maxLevel != 0) {
                var step = 0
                // Example: minLevel 2, maxLevel 10, levelStep 2 and value 6 visit 2, 4 and 6, so
                // index is 2 and level is 3; a value of 7 never matches, so level is 1.
                do {
                    if (current == value) {
                        index = step
                        break
                    }
                    step++
                    current += levelStep
                } while (current <= maxLevel)
            }
            // first throws NoSuchElementException if no VolumeLevel has this level, so the range
            // must not have more steps than there are entries.
            val level = index + 1
            imageIndicator.setImageIndicatorData(
                VolumeLevel.entries.first { it.level == level }.let {
                    IntPair(it.level, it.imageRes)
                }
            )
        }
    }
}
