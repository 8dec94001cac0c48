/*
 * Wraps the generated view binding's static bind call as a function object, with one shared
 * instance kept in the companion.
 */
package app.cylelio.nav

import android.view.View
import app.binding.FragmentChangeMachineButtonBinding

class ChangeMachineButtonBinder : (View) -> FragmentChangeMachineButtonBinding {

    companion object {
        val BINDER = ChangeMachineButtonBinder()
    }

    override fun invoke(view: View) = FragmentChangeMachineButtonBinding.bind(view)
}
