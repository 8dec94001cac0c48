/*
 * A card for choosing a DrinkTemperature with a slider, showing an indicator image and a text
 * label for the chosen level. The constructor inflates the layout, stores the indicator, label and
 * slider in binding, styles the card, gives the slider a label formatter and a SliderListener
 * built with this view, and sizes the indicator from the number of DrinkTemperature entries.
 * setTemperature pushes one value into all three children. valueChangedListener holds the caller's
 * callback; nothing in this class invokes it, and the SliderListener is the only object here that
 * is given this view.
 */
package com.taltevio.jde.samba.ui.components

import android.view.View
import android.content.Context
import android.util.AttributeSet
import app.binding.DrinkLayoutBinding
import app.callbacks.IntPair
import app.callbacks.SliderListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.jdecoffee.lorbarista.R
import androidx.core.content.ContextCompat
import extensions.ContextUtils
import formatters.TemperatureLabelFormatter
import androidx.viewbinding.ViewBindings

class TemperatureEditView : MaterialCardView {

    constructor(context: Context) : this(context, attrs = null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        // Inflating with this as the root attaches the children to the card, so the lookups below
        // search this view.
        ContextUtils.inflaterFor(context).inflate(R.layout.view_temperature_edit, this)

        // Every child of the layout is required; a missing one is reported by its resource name
        ViewBindings.findChildViewById<View>(this, R.id.highestTemperatureCaption) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.highestTemperatureCaption),
            )
        val imageIndicator = ViewBindings.findChildViewById<View>(this, R.id.imageIndicator) as ImageIndicatorView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imageIndicator))
        ViewBindings.findChildViewById<View>(this, R.id.lowestTemperatureCaption) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.lowestTemperatureCaption),
            )
        val temperatureLabel = ViewBindings.findChildViewById<View>(this, R.id.temperatureLabel) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.temperatureLabel))
        val temperatureSlider = ViewBindings.findChildViewById<View>(this, R.id.temperatureSlider) as Slider?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.temperatureSlider))
        // The slots are the indicator first, the label second and the slider third. setTemperature
        // casts in that order.
        binding = DrinkLayoutBinding(this, imageIndicator, temperatureLabel, temperatureSlider, 17)

        strokeWidth = 0
        radius = context.resources.getDimensionPixelSize(R.dimen.radius_default).toFloat()
        setRippleColorResource(R.color.transparent_black_30)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        // Inside apply, this is the Slider, so the label needs this@TemperatureEditView to hand
        // the listener the card rather than the slider.
        temperatureSlider.apply {
            setLabelFormatter(TemperatureLabelFormatter(1))
            addOnChangeListener(SliderListener(this@TemperatureEditView, 0))
        }
        // One indicator row per level a user can pick, 1 to the entry count minus one (UNKNOWN,
        // level 0, is none), the temperature slider's range.
        imageIndicator.setMaxLevel(DrinkTemperature.entries.size - 1)
    }

    @JvmField
    val binding: DrinkLayoutBinding

    /**
     * Null means no callback. As a JvmField, Java code can also read or assign it directly.
     */
    @JvmField
    var valueChangedListener: ((DrinkTemperature) -> Unit)? = null

    /**
     * Passing null clears the callback.
     */
    fun setOnValueChangedListener(listener: ((DrinkTemperature) -> Unit)?) {
        valueChangedListener = listener
    }

    /**
     * Each of the three children is updated from the same value. For a temperature with level 3,
     * the indicator gets IntPair(3, its illustrationRes), the label shows its labelRes and the
     * slider moves to 3.0f. Setting the slider value in code also notifies its change listeners,
     * with fromUser false.
     */
    fun setTemperature(value: DrinkTemperature) {
        (binding.firstChild as ImageIndicatorView).setImageIndicatorData(IntPair(value.level, value.illustrationRes))
        (binding.secondChild as MaterialTextView).setText(value.labelRes)
        (binding.thirdChild as Slider).value = value.level.toFloat()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
