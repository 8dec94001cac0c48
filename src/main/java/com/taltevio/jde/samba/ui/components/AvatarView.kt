/*
 * ConstraintLayout wrapper that inflates ViewAvatarBinding into itself and exposes one setter,
 * setImage, which loads a drawable resource into the bound image view. No XML attributes are read.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.layoutInflater
import com.jdecoffee.lorbarista.databinding.ViewAvatarBinding

@Suppress("unused")
class AvatarView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val binding = ViewAvatarBinding.inflate(context.layoutInflater, this)

  fun setImage(@DrawableRes imageRes: Int) {
    binding.image.setImageResource(imageRes)
  }
}
