/*
 * Wraps a payload and a case number as a no-argument function, and each call runs the action
 * chosen by the case. Each case casts the payload to the type it expects, so a mismatched pair
 * throws ClassCastException. The result is returned as Any?.
 */
package app.renrovex

import android.content.Intent
import app.ui.util2.createHomeIntent
import model.ItemsHolder
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.RenrovexPhaseStepsActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Runs one of several small actions on [payload], selected by [caseIndex].
 */
class ActionDispatcher(
    val payload: Any?,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Index 3, and any index not listed here, falls to the else branch. Cases 0 and 4 yield
        // Unit from finish().
        return when (caseIndex) {
            0 -> {
                // The fragment must be attached, because requireContext and requireActivity throw
                // otherwise.
                val fragment = payload as RenrovexPhaseProgressFragment
                val context = fragment.requireContext()
                fragment.startActivity(context.createHomeIntent())
                fragment.requireActivity().finish()
            }
            1 -> (payload as Array<Any?>).iterator()
            2 -> (payload as Iterable<*>).iterator()
            4 -> {
                val activity = payload as RenrovexPhaseStepsActivity
                val intent = Intent(activity, HomeActivity::class.java)
                // CLEAR_TOP together with NEW_TASK removes the activities above HomeActivity, so
                // back does not return to the renrovex steps.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("tabIndex", 0)
                // The home screen is launched before finish closes the steps screen, and it opens
                // with tabIndex set to 0.
                activity.startActivity(intent)
                activity.finish()
            }
            else -> MutableStateFlow(payload as ItemsHolder)
        }
    }
}
