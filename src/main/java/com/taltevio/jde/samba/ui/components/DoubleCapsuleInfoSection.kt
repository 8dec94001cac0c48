/*
 * Inflates a fixed layout into a constraint layout and does nothing else. Callers reach and fill
 * its child views through the public binding, since the class adds no setters of its own.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.jdecoffee.lorbarista.R
import com.jdecoffee.lorbarista.databinding.ViewDoubleCapsuleInfoSectionBinding
import extensions.layoutInflater

class DoubleCapsuleInfoSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding = ViewDoubleCapsuleInfoSectionBinding.bind(
        context.layoutInflater.inflate(
            R.layout.view_double_capsule_info_section,
            this
        )
    )
}
