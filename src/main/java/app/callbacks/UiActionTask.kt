package app.callbacks

import clicks.ClickHandler
import com.taltevio.jde.samba.ui.components.CheckBoxCell
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import app.marker.baristaModeCheck

/** Click handler that runs one of several screen actions on [target], chosen by [task]. */
class UiActionTask(val target: Any, val task: Int) : ClickHandler() {
    /**
     * The value of task decides which concrete type target must have; a mismatched pair fails with
     * a ClassCastException at click time, not at construction.
     */
    override fun handleClick() {
        when (task) {
            // Flips the checkbox state in place; no listener is notified from here.
            0 -> (target as CheckBoxCell).run { isChecked = !isChecked }
            1 -> (target as () -> Unit).invoke()
            25 -> (target as HomeActivity).viewModel.let {
                it.launchSafely(it.dispatcher) { it.baristaModeCheck() }
            }
            // The other kinds stand aside, unchanged, in UiActionTaskScreenRoles.kt until their screens join.
        }
    }
}
