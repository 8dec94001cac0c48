/*
 * Shows one numbered instruction step from an inflated binding with a description, subtitle, image
 * and a stepNumber view. The text properties pass straight through to the bound text views. The
 * number is handed to stepNumber's setStrengthLevel, and its padding is set once when the view is
 * built.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.ViewInstructionStepBinding

import com.jdecoffee.lorbarista.R

import extensions.layoutInflater

class InstructionStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewInstructionStepBinding.inflate(
        context.layoutInflater,
        this
    )

    var description: String
        get() = binding.description.text.toString()
        set(value) {
            binding.description.text = value
        }

    var subtitle: String
        get() = binding.subtitle.text.toString()
        set(value) {
            binding.subtitle.text = value
        }

    init {
        // Passes a dimension resource id rather than pixels. This is set once here, and
        // setStepNumber afterwards changes only the number.
        binding.stepNumber.setNumberPadding(R.dimen.spacing_0_25x)
    }

    fun setImage(@DrawableRes imageRes: Int) {
        binding.image.setImageResource(imageRes)
    }

    /**
     * Passes the step number through unchanged as the level of stepNumber.
     */
    fun setStepNumber(stepNumber: Int) {
        binding.stepNumber.setStrengthLevel(stepNumber)
    }
}
