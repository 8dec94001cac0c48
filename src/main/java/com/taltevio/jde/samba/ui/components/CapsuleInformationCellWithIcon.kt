/*
 * Shows a cell with an icon, a title and a line of information. Title and information are string
 * properties that read from and write to the inflated text views directly.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.jdecoffee.lorbarista.databinding.ViewCapsuleInformationCellWithIconBinding
import extensions.layoutInflater

class CapsuleInformationCellWithIcon : ConstraintLayout {
    private val binding = ViewCapsuleInformationCellWithIconBinding.inflate(context.layoutInflater, this)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Takes a drawable resource id, so the icon comes from app resources and not from a URL.
     */
    fun setIcon(@DrawableRes res: Int) {
        binding.icon.setImageResource(res)
    }

    /**
     * The getter returns the text currently displayed, turned into a plain String, so any styling
     * is lost.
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
