package insetcallbacks

import android.view.View
import insets.Insets

/**
 * The callbacks an insets listener reports to, by [kind]. Kind 11 (the home's bottom bar, whose
 * margins the listener sets itself) has nothing more to do.
 */
class InsetsCallbacks(private val kind: Int) : (View, Insets) -> Unit {
    override fun invoke(view: View, insets: Insets) = Unit
}
