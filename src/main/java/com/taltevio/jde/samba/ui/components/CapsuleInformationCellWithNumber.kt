/*
 * Shows a cell with a number beside a title and a line of information, each backed by an inflated
 * text view.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.jdecoffee.lorbarista.databinding.ViewCapsuleInformationCellWithNumberBinding
import extensions.layoutInflater

class CapsuleInformationCellWithNumber : ConstraintLayout {
    private val binding = ViewCapsuleInformationCellWithNumberBinding.inflate(context.layoutInflater, this)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setNumber(intensity: Int?) {
        // A null value shows a dash: 7 shows "7", and null shows "-".
        binding.number.text = intensity?.toString() ?: "-"
    }

    /**
     * Reading returns the text currently displayed, so a get after a set gives back the same
     * string.
     */
    var title: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }

    var information: String
        get() = binding.information.text.toString()
        set(value) {
            binding.information.text = value
        }
}
