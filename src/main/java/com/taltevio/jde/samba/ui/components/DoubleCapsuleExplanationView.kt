/*
 * Exposes two caption texts of an inflated layout as string properties and sets one drawable on
 * two icon views together. Nothing is read from XML attributes, so callers must set every value in
 * code.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.jdecoffee.lorbarista.R
import com.jdecoffee.lorbarista.databinding.ViewDoubleCapsuleExplanationBinding
import extensions.layoutInflater

class DoubleCapsuleExplanationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = ViewDoubleCapsuleExplanationBinding.bind(context.layoutInflater.inflate(R.layout.view_double_capsule_explanation, this))

    var doubleCapsuleCaption: String
        get() = binding.oneDoubleCapsuleCaption.text.toString()
        set(value) {
            binding.oneDoubleCapsuleCaption.text = value
        }

    var singleCapsulesCaption: String
        get() = binding.twoSingleCapsulesCaption.text.toString()
        set(value) {
            binding.twoSingleCapsulesCaption.text = value
        }

    /**
     * Both icon views always receive the same resource, so this view cannot give them different
     * drawables.
     */
    fun setSingleCapsuleIcons(@DrawableRes icon: Int) {
        binding.drinkTypeIcon1.setImageResource(icon)
        binding.drinkTypeIcon2.setImageResource(icon)
    }
}
