/*
 * Fills a capsule summary card from a Capsule: its name, a tinted top-to-bottom gradient, the
 * capsule image, up to three characteristic names, the shot-count label, the drink sizes and the
 * intensity. The layout is inflated into this view and bound once in init. setCapsule then writes
 * every field through that binding, so it can be called again to show another capsule.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import app.binding.CapsuleSummaryBinding
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import app.selection.ShotCount
import com.jdecoffee.lorbarista.R
import extensions.layoutInflater
import images.loadImage

class CapsuleSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: CapsuleSummaryBinding

    init {
        context.layoutInflater.inflate(R.layout.view_capsule_summary, this)
        binding = CapsuleSummaryBinding.bind(this)
    }

    fun setCapsule(capsule: Capsule) {
            with(binding) {
                title.text = capsule.name
                // The gradient runs from startColor at full opacity to the same color at alpha 25
                // of 255, about 10%; for example 0xFF8B4513 fades to 0x198B4513 at the bottom.
                semiCircleContainer.setImageDrawable(
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            capsule.startColor,
                            ColorUtils.setAlphaComponent(capsule.startColor, SEMI_CIRCLE_BACKGROUND_COLOR_ALPHA)
                        )
                    )
                )
                capsuleImage.loadImage(capsule.capsuleImageUrl)
                val features = capsule.capsuleCharacteristics.take(3).map { capsuleCharacteristic ->
                    capsuleCharacteristic.name
                }
                // The second divider shows only when there are three features, and a slot with no
                // feature keeps whatever text it already had.
                dividerTwo.isVisible = features.size == 3
                features.getOrNull(0)?.let { feature -> featureOne.text = feature }
                features.getOrNull(1)?.let { feature -> featureTwo.text = feature }
                features.getOrNull(2)?.let { feature -> featureThree.text = feature }
                // SINGLE and DOUBLE get their own labels, and any other ShotCount value falls back
                // to the combined single-and-double label.
                capsuleSizeText.text = when (capsule.capsuleSize) {
                    ShotCount.SINGLE -> context.getString(R.string.flavour_details_capsule_size_single)
                    ShotCount.DOUBLE -> context.getString(R.string.flavour_details_capsule_size_double)
                    else -> context.getString(R.string.flavour_details_capsule_size_single_and_double)
                }
                // Only the first size supplies the icon, while all size titles are joined with
                // ADAPTIVE_TOGGLE, so two sizes give "A, B"; with no sizes the icon is left
                // unchanged and the text is empty.
                capsule.sizes.firstOrNull()?.let { size -> drinkTypeImage.setImageResource(size.iconRes) }
                drinkTypeText.text = capsule.sizes.joinToString(ADAPTIVE_TOGGLE) { size ->
                    context.getString(size.titleRes)
                }
                val strength = capsule.intensity
                with(intensityImage) {
                    setStrengthLevel(strength.number)
                }
                intensityText.text = strength.text
            }
    }

    private companion object {
        const val ADAPTIVE_TOGGLE = ", "
        const val SEMI_CIRCLE_BACKGROUND_COLOR_ALPHA = 25
    }
}
