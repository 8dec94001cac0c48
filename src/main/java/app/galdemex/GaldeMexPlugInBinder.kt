package app.galdemex

import android.view.View
import app.binding.ContinueScreenBinding

/**
 * View Binder Machine Setup - Plug In.
 */
object GaldeMexPlugInBinder : (View) -> ContinueScreenBinding {
    /**
     * Uses the same binding class as the setup-mode screen.
     */
    override fun invoke(view: View) = ContinueScreenBinding.bind(view)
}
