/*
 * Shows a drink's title, image and subtitle, plus two tags that callers toggle. setDrink chooses
 * the image source and subtitle per drink subtype and reuses the same views on every call, so each
 * branch resets or overwrites state that a previous drink may have left. setMachineButton animates
 * one tag's alpha, while setScheduled switches the other tag instantly.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.SpecialDrink
import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import com.jdecoffee.lorbarista.R
import com.jdecoffee.lorbarista.databinding.ViewDrinkHeaderBinding
import extensions.layoutInflater
import images.loadImage

class DrinkHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding: ViewDrinkHeaderBinding = ViewDrinkHeaderBinding.bind(
        context.layoutInflater.inflate(
            R.layout.view_drink_header,
            this
        )
    )

    var title: String
        get() = binding.drinkTypeTitle.text.toString()
        set(value) {
            binding.drinkTypeTitle.text = value
        }

    var subtitle: String
        get() = binding.drinkTypeSubtitle.text.toString()
        set(value) {
            binding.drinkTypeSubtitle.text = value
        }

    /**
     * Only the title, image and subtitle relevant to the drink type are written; the subtitle is
     * shown again unless the drink type hides it.
     */
    fun setDrink(drink: AbstractDrink) {
        binding.drinkTypeTitle.text = drink.name
        // Special drinks skip the size illustration because their image is loaded from a URL in
        // the branch below.
        if (drink !is SpecialDrink) {
            binding.drinkTypeImage.setImageResource(drink.size.illustrationRes)
        }
        // Needed because a previous CustomDrink call may have hidden the subtitle; a drink
        // matching no branch keeps it visible with its old text.
        binding.drinkTypeSubtitle.isVisible = true
        when (drink) {
            is StandardDrink -> {
                binding.drinkTypeSubtitle.setText(drink.size.descriptionRes)
            }
            is CustomDrink -> {
                binding.drinkTypeSubtitle.isGone = true
            }
            is BaristaDrink -> {
                // The drink name fills the placeholder of the string resource, so the name appears
                // in both the title and the subtitle.
                binding.drinkTypeSubtitle.text = context.getString(R.string.drink_details_your_unique_placeholder, drink.name)
            }
            is SpecialDrink -> {
                binding.drinkTypeImage.loadImage(drink.image.url)
                binding.drinkTypeSubtitle.setText(drink.description)
            }
        }
    }

    // Fades the tag in or out, showing it before a fade-in and hiding it after a fade-out
    fun setMachineButton(value: Boolean) {
        val machineButtonTag = binding.machineButtonTag
        // Separate view animation assigned only for a fade-in, before the property animation below;
        // both use a 300 ms duration.
        machineButtonTag.animation = if (value) AlphaAnimation(0.0f, 1.0f).apply { duration = 300L } else null
        // setDuration returns this same animator, so the start and end actions attach to the
        // animation begun by start().
        val animator = machineButtonTag.animate()
        val alphaAnimator = animator.alpha(if (value) 1.0f else 0.0f).setDuration(300L)
        if (value) {
            alphaAnimator.withStartAction { machineButtonTag.isVisible = true }
        } else {
            // For example, with false the alpha goes from its current value to 0 over 300 ms, then
            // the tag turns GONE and stops taking layout space.
            alphaAnimator.withEndAction { machineButtonTag.isVisible = false }
        }
        animator.start()
    }

    fun setScheduled(value: Boolean) {
        // No animation here: false sets the tag to GONE at once.
        binding.scheduledTag.isVisible = value
    }
}
