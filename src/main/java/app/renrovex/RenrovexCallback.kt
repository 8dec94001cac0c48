package app.renrovex

import app.galdemex.initGaldeMexMode
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexModeFragment

/**
 * A no-argument callback whose behaviour [kind] selects, acting on [captured]. Kind 13 is the UI kit's
 * completion on the set-up mode screen ([GaldeMexModeFragment]): the session is restored and the IoT
 * sign-in redone, then the screen goes on to home (or shows the failure).
 */
class RenrovexCallback(private val captured: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> {
                val viewModel = (captured as GaldeMexModeFragment).viewModel
                viewModel.launchJob(viewModel.exceptionHandler) { viewModel.initGaldeMexMode() }
            }
            else -> error("RenrovexCallback kind $kind is in no file")
        }
    }
}
