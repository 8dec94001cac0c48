package app.galdemex

import android.view.View
import app.binding.FragmentGaldeMexBinding

/**
 * View Binder Machine Setup - Machine Setup Mode.
 */
object GaldeMexModeBinder : (View) -> FragmentGaldeMexBinding {
    /**
     * Binds the existing inflated view rather than inflating a new one.
     */
    override fun invoke(view: View) = FragmentGaldeMexBinding.bind(view)
}
