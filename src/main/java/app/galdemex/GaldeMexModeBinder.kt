package app.galdemex

import android.view.View
import app.binding.ContinueScreenBinding

/**
 * View Binder Machine Setup - Machine Setup Mode.
 */
object GaldeMexModeBinder : (View) -> ContinueScreenBinding {
    /**
     * Binds the existing inflated view rather than inflating a new one.
     */
    override fun invoke(view: View) = ContinueScreenBinding.bind(view)
}
