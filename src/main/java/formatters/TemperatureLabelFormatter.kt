package formatters

import com.google.android.material.slider.LabelFormatter
import kotlin.math.roundToInt

/**
 * The temperature slider's value label: the level the thumb stands on, as a whole number of
 * [step]s (the slider moves in steps of one level).
 */
class TemperatureLabelFormatter(private val step: Int) : LabelFormatter {
    override fun getFormattedValue(value: Float): String = ((value / step).roundToInt() * step).toString()
}
