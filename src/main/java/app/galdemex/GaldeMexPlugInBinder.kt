package app.galdemex

import android.view.View
import app.binding.FragmentGaldeMexBinding

/**
 * View Binder Machine Setup - Plug In.
 */
object GaldeMexPlugInBinder : (View) -> FragmentGaldeMexBinding {
    /**
     * Uses the same binding class as the setup-mode screen.
     */
    override fun invoke(view: View) = FragmentGaldeMexBinding.bind(view)
}
