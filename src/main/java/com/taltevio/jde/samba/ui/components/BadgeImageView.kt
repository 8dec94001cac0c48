/*
 * Composite view stacking a badge icon on an image, both inflated from ViewBadgeImageViewBinding.
 * Init reads the image, icon and enabled state from BadgeImageView attributes, and after layout
 * places the icon on a circle constraint whose radius is half the image width. setEnabled is
 * overridden so the flag also reaches the image and dims the icon.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import com.jdecoffee.lorbarista.R
import com.jdecoffee.lorbarista.databinding.ViewBadgeImageViewBinding

@Suppress("unused")
class BadgeImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
  private val binding: ViewBadgeImageViewBinding =
    ViewBadgeImageViewBinding.inflate(LayoutInflater.from(context), this)

  init {
    // Once laid out, the icon is positioned using half of the image width.
    doOnLayout {
      // The safe cast skips the update when the params are not ConstraintLayout ones; a 96px wide
      // image gives circleRadius 48.
      binding.icon.layoutParams = (binding.icon.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
        circleRadius = binding.image.width / 2
      }
    }

    context.obtainStyledAttributes(
      attrs,
      R.styleable.BadgeImageView,
      0,
      0
    ).apply {
      setImageResource(getResourceId(2, 0))
      setIconResource(getResourceId(1, 0))
      // Defaults to enabled; assigning isEnabled runs the overridden setEnabled, so the icon alpha
      // matches.
      getBoolean(0, true).let {
        isEnabled = it
      }
    }.recycle()
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    binding.image.isEnabled = enabled
    binding.icon.alpha = if (enabled) 1.0f else 0.4f
  }

  fun setIconResource(@DrawableRes iconRes: Int) {
    binding.icon.setImageResource(iconRes)
  }

  fun setImageResource(@DrawableRes imageRes: Int) {
    binding.image.setImageResource(imageRes)
  }
}
