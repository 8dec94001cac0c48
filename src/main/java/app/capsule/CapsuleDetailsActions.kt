/*
 * Serves as several callbacks in one type: depending on kind it restyles the capsule details
 * toolbar when a MotionLayout reports a new state, or builds a help-step route and navigates to
 * it. The first and second fields carry the objects each kind needs and are cast on every call, so
 * a caller must pair each kind with matching objects or invoke throws ClassCastException.
 */
package app.capsule

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import app.binding.FragmentCapsuleDetailsBinding
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsFragment
import com.jdecoffee.lorbarista.R
import extensions.resolveColorAttr
import androidx.navigation.NavController as AppNavigator
import app.wifi.screens.HelpStepsDestination
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigKey
import routes.NavRoute

/**
 * Shared two-argument callback; [kind] selects the action:
 * 0 - toolbar update when the capsule details motion scene changes,
 * 1 - members list error dialog result,
 * otherwise - navigation to a help step (kind 1 stands aside in CapsuleDetailsActionsScreenRoles.kt until
 * its screen joins).
 */
class CapsuleDetailsActions(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?) -> Unit {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (kind) {
            0 -> {
                p1 as MotionLayout
                val stateId = p2 as Int
                // For kind 0, first must be the screen binding and second the fragment, which must
                // be attached because requireContext throws otherwise.
                val binding = first as FragmentCapsuleDetailsBinding
                val fragment = second as CapsuleDetailsFragment
                // Only the end constraint set moves the capsule name into an opaque toolbar; any
                // other state id restores the transparent toolbar and the visible name.
                if (stateId == R.id.endConstraintSetCapsuleDetailsScene) {
                    val context = fragment.requireContext()
                    binding.toolbar.setBackgroundColor(
                        context.resolveColorAttr(R.attr.sambaColorBackground)
                    )
                    val capsuleName = binding.capsuleName
                    binding.toolbar.title = capsuleName.text
                    capsuleName.visibility = View.GONE
                } else {
                    binding.toolbar.setBackgroundColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.transparent)
                    )
                    binding.toolbar.title = ""
                    binding.capsuleName.visibility = View.VISIBLE
                }
            }

            // Kind 1 always throws IllegalStateException.
            1 -> error("kind $kind stands aside in CapsuleDetailsActionsScreenRoles.kt")
            2 -> {
                val key = p1 as HelpStepConfigKey
                // Kind 2 requires a non-null step; other kinds let a null step pass through to
                // toRoute.
                val step = p2 as Int
                val route = HelpStepsDestination(second as NavRoute).toRoute(key, step)
                (first as AppNavigator).navigate(route)
            }
            else -> {
                val key = p1 as HelpStepConfigKey
                val step = p2 as Int?
                val route = HelpStepsDestination(second as NavRoute).toRoute(key, step)
                (first as AppNavigator).navigate(route)
            }
        }
    }
}
