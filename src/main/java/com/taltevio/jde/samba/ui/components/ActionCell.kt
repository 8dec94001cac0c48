/*
 * Clickable Material card row with an icon, label, caption, description, hint and choose action
 * from ViewActionCellBinding. Init applies code defaults first, then overrides them with values
 * from the ActionCell styleable, so XML attributes win. String properties read and write the bound
 * text views directly, and the setters adjust visibility, margins, alpha, tint and background on
 * those views.
 */
package com.taltevio.jde.samba.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import extensions.ContextUtils
import extensions.layoutInflater
import com.google.android.material.card.MaterialCardView
import com.jdecoffee.lorbarista.R
import com.jdecoffee.lorbarista.databinding.ViewActionCellBinding

@Suppress("unused")
class ActionCell @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

  /**
   * Declared before init, so it exists when init and every setter use it.
   */
  private val binding = ViewActionCellBinding.inflate(context.layoutInflater, this)

  init {
    isClickable = true

    setLabelTextAppearance(R.style.Body2_Medium)
    strokeWidth = 0
    setRippleColorResource(R.color.gray_40)

    setCellBackgroundColor(R.color.gray_90)

    // Indices are positions within R.styleable.ActionCell and must match that array's order.
    context.obtainStyledAttributes(
      attrs,
      R.styleable.ActionCell,
      0,
      0
    ).apply {
      label = getString(2).orEmpty()
      // Zero means no icon attribute; otherwise setIcon applies the default primary tint, which a
      // non-zero colour attribute below then replaces.
      getResourceId(0, 0).takeIf {
        it != 0
      }?.let {
        setIcon(it)
      }
      getColor(1, 0).takeIf {
        it != 0
      }?.let {
        binding.icon.imageTintList = ColorStateList.valueOf(it)
      }
      // Zero leaves the label's line count as the layout defines it.
      getInt(5, 0).takeIf {
        it != 0
      }?.let {
        setLabelLines(it)
      }
      setHintVisibility(getBoolean(4, false))
      setDescriptionVisibility(getBoolean(3, false))
      setLabelTextAppearance(
        getResourceId(
          6,
          R.style.Body2_Medium
        )
      )
    }.recycle()
  }

  var label: String
    get() = binding.label.text.toString()
    set(value) {
      binding.label.text = value
    }

  var caption: String
    get() = binding.caption.text.toString()
    set(value) {
      binding.caption.text = value
    }

  var description: String
    get() = binding.description.text.toString()
    set(value) {
      binding.description.text = value
    }

  var hint: String
    get() = binding.hint.text.toString()
    set(value) {
      binding.hint.text = value
    }

  /**
   * Makes the icon visible and, unless shouldApplyTint is false, tints it with the colour resolved
   * from the theme attribute tintColor.
   */
  @SuppressLint("ResourceAsColor")
  fun setIcon(
    @DrawableRes iconRes: Int,
    @AttrRes tintColor: Int = R.attr.sambaColorPrimary,
    shouldApplyTint: Boolean = true
  ) {
    binding.icon.apply {
      isVisible = true
      setImageResource(iconRes)
      if (shouldApplyTint) imageTintList = ColorStateList.valueOf(
        ContextUtils.resolveColorAttr(
          context,
          tintColor
        )
      )
    }
  }

  fun setOnCellClickListener(listener: () -> Unit) {
    setOnClickListener {
      listener.invoke()
    }
  }

  /**
   * maxLines and setLines both take the value, so the label always fills exactly that many lines
   * and longer text ends in an ellipsis.
   */
  fun setLabelLines(maxLines: Int) {
    binding.label.run {
      this.maxLines = maxLines
      ellipsize = TextUtils.TruncateAt.END
      setLines(maxLines)
    }
  }

  /**
   * Either way the label gets spacing on top; with the caption shown its bottom margin becomes 0
   * and the caption takes spacing below, otherwise the label keeps spacing below too.
   */
  fun setCaptionVisibility(isVisible: Boolean) {
    binding.caption.isVisible = isVisible

    // This full dimension is used as-is for every margin.
    val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_1_5x)

    binding.label.also { label ->
      label.layoutParams = (label.layoutParams as ViewGroup.MarginLayoutParams).apply {
        if (isVisible) {
          topMargin = spacing
          bottomMargin = 0

          binding.caption.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
              bottomMargin = spacing
            }
          }
        } else {
          topMargin = spacing
          bottomMargin = topMargin
        }
      }
    }
  }

  fun setDescriptionVisibility(isVisible: Boolean) {
    binding.description.isVisible = isVisible
  }

  fun setHintVisibility(isVisible: Boolean) {
    binding.hint.isVisible = isVisible
  }

  /**
   * Only clickability and a 0.5 alpha on label, icon and choose action change; the view's enabled
   * state is left alone.
   */
  fun setCellEnabled(value: Boolean) {
    isClickable = value

    if (value) {
      binding.label.alpha = 1f
      binding.icon.alpha = 1f
      binding.actionChoose.alpha = 1f
    } else {
      binding.label.alpha = 0.5f
      binding.icon.alpha = 0.5f
      binding.actionChoose.alpha = 0.5f
    }
  }

  /**
   * The text color is reset after the style so the label always uses sambaColorText, whatever
   * colour the style sets.
   */
  @SuppressLint("ResourceAsColor")
  fun setLabelTextAppearance(@StyleRes styleRes: Int) {
    binding.label
      .setTextAppearance(styleRes)
    binding.label.setTextColor(
      ColorStateList.valueOf(
        ContextUtils.resolveColorAttr(
          context,
          R.attr.sambaColorText
        )
      )
    )
  }

  fun setCellBackgroundColor(@ColorRes colorRes: Int) {
    backgroundTintList =
      ColorStateList.valueOf(resources.getColor(colorRes, context.theme))
  }
}
