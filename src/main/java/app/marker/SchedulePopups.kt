/*
 * Both functions forward their arguments unchanged and in order, so bind and showAt behave exactly
 * like bindTooltip and showTooltip.
 */
package app.marker

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import app.binding.TouchTarget
import app.ui.touch.Tooltip
import onboarding.bindTooltip
import onboarding.showTooltip

/** The tooltip tour's popups (onboarding's bindTooltip and showTooltip) under the drink details' names. */
object SchedulePopups {
    /**
     * onNext and onClose are passed on as given; bindTooltip decides when each runs.
     */
    fun bind(
        context: Context,
        binding: TouchTarget,
        tooltip: Tooltip,
        stepFormat: String,
        onNext: () -> Unit,
        onClose: () -> Unit,
    ) = bindTooltip(context, binding, tooltip, stepFormat, onNext, onClose)

    fun showAt(window: PopupWindow, binding: TouchTarget, anchor: View) = showTooltip(window, binding, anchor)
}
