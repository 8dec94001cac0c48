/*
 * Shows a strength number inside a circle image, with a dash when no level is known. The init
 * block binds the layout, and the two setters change the number's text and its padding afterwards.
 */
package com.taltevio.jde.samba.ui.components

import android.view.View
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R
import app.binding.BaristaQuizBinding
import extensions.layoutInflater

class DrinkStrengthView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    @JvmField
    val strengthViews: BaristaQuizBinding

    init {
        context.layoutInflater.inflate(R.layout.view_drink_strength, this)
        // The first required child that is missing is named in the exception.
        strengthViews = run {
            var missingId = R.id.circle
            if ((ViewBindings.findChildViewById<View>(this, R.id.circle) as ShapeableImageView?) != null) {
                missingId = R.id.strength
                val strength = ViewBindings.findChildViewById<View>(this, R.id.strength) as MaterialTextView?
                if (strength != null) {
                    // The circle must be present, but only the strength text is kept for later
                    // updates.
                    return@run BaristaQuizBinding(6, this, strength)
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }

    /**
     * Takes a dimension resource, not pixels, and applies the resolved size equally to all four
     * sides of the number.
     */
    fun setNumberPadding(@DimenRes paddingDimenRes: Int) {
        val padding = context.resources.getDimensionPixelSize(paddingDimenRes)
        (strengthViews.content as MaterialTextView).setPadding(padding, padding, padding, padding)
    }

    /**
     * Null shows "-", and any other value shows its decimal digits, so 7 shows "7". Negative
     * values are not filtered out.
     */
    fun setStrengthLevel(level: Int?) {
        (strengthViews.content as MaterialTextView).text = level?.toString() ?: "-"
    }
}
