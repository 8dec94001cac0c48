/*
 * Draws a card with no stroke and the default corner radius, holding an inflated layout that has a
 * buy button. Callers register a callback that runs on each tap of that button.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import com.jdecoffee.lorbarista.R
import com.jdecoffee.lorbarista.databinding.ViewBuyCapsuleCardBinding

class BuyCapsuleCardView : MaterialCardView {
    val binding: ViewBuyCapsuleCardBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        binding = ViewBuyCapsuleCardBinding.inflate(LayoutInflater.from(context), this)
        strokeWidth = 0
        // The dimension resource gives whole pixels, which are converted to the float radius the
        // card takes.
        radius = getContext().resources.getDimensionPixelSize(R.dimen.radius_default).toFloat()
    }

    fun setOnBuyButtonClickListener(onBuyButtonClickListener: () -> Unit) {
        // Replaces any earlier click listener, so only the last registered callback runs.
        binding.buyButton.setOnClickListener { onBuyButtonClickListener.invoke() }
    }
}
