package onboarding

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.isVisible
import app.binding.TouchTarget
import app.ui.touch.Alignment
import app.ui.touch.Tooltip

/**
 * Fills a tour's bubble with [tooltip]: its step as [stepFormat] (its 1-based index), title and
 * description; "next" runs [onNext] and shows only where the step has one, close runs [onClose].
 */
fun bindTooltip(
    context: Context,
    binding: TouchTarget,
    tooltip: Tooltip,
    stepFormat: String,
    onNext: () -> Unit,
    onClose: () -> Unit,
) {
    binding.tooltipStep.text = String.format(stepFormat, tooltip.index + 1)
    binding.tooltipTitle.text = context.getString(tooltip.resId)
    binding.tooltipDescription.text = context.getString(tooltip.descriptionResId)
    binding.tooltipNext.isVisible = tooltip.showNext
    binding.tooltipNext.setOnClickListener { onNext() }
    binding.tooltipClose.setOnClickListener { onClose() }
    binding.view.gravity = when (tooltip.alignment) {
        Alignment.START -> Gravity.START
        Alignment.CENTER -> Gravity.CENTER_HORIZONTAL
        Alignment.END -> Gravity.END
    }
}

/** Shows the bubble just above [anchor] (the tour's anchors sit at the bottom, over the tabs). */
fun showTooltip(window: PopupWindow, binding: TouchTarget, anchor: View) {
    binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    window.showAsDropDown(anchor, 0, -(anchor.height + binding.root.measuredHeight))
}
