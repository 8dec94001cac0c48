package app.cylelio

import android.widget.PopupWindow
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment

/**
 * The drink details' tooltip buttons, by [kind] (as the dashboard's tour): 0 closes this tooltip and
 * shows the next one, 1 closes the tour.
 */
class PopupActionListener(
    private val fragment: CyleLioFragment,
    private val popupWindow: PopupWindow,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.navigator
        viewModel.tooltipVisible = false
        viewModel.emitEvent(DismissTooltip(popupWindow))
        if (kind == 0) {
            viewModel.dismissCount++
            viewModel.showTooltips()
        }
    }
}
