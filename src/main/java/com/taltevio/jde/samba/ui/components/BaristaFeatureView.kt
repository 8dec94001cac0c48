/*
 * Shows one feature as an icon stacked above its label, both set together by setFeature.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.jdecoffee.lorbarista.databinding.ViewBaristaFeatureBinding
import extensions.layoutInflater
import app.selection.BaristaFeature
import images.loadImage

class BaristaFeatureView : LinearLayout {
    /**
     * Initializers run after the super constructor and before the constructor body, so the
     * children are inflated into this view before orientation is set.
     */
    private val binding = ViewBaristaFeatureBinding.inflate(context.layoutInflater, this)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
    }

    fun setFeature(feature: BaristaFeature) {
        binding.icon.loadImage(remoteImageUrl = feature.iconUrl)
        binding.label.text = feature.name
    }
}
