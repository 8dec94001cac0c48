package app.capsule

// CapsuleDetailsActions' kind whose classes can't compile yet (the members list's error dialog; the help-step
// navigation joined), set aside unchanged outside the build: they rejoin the `when` in CapsuleDetailsActions.kt when
// their classes join.

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import app.binding.FragmentCapsuleDetailsBinding
import app.household.members.ProcessMemberContinuation
import app.household.members.ResetSessionContinuation
import app.navigation.AppNavigator
import app.util.BundleUtils
import app.util.ThemeUtils
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragment
import com.jdecoffee.lorbarista.R

/**
 * Shared two-argument callback; [kind] selects the action:
 * 0 - toolbar update when the capsule details motion scene changes,
 * 1 - members list error dialog result,
 * otherwise - navigation to a help step.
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
        // Every branch casts its arguments without checks, so a caller passing the wrong types for
        // this kind fails with ClassCastException. Kind 2 and any other value both navigate to a
        // help step; the only difference is that kind 2 requires a non-null step.
        when (kind) {
            1 -> {
                // The first argument is only cast, not used; a non-String value still fails here
                // before the bundle is read.
                p1 as String
                val result = p2 as Bundle
                // A missing key gives null, which matches no branch, so an empty result bundle
                // triggers nothing.
                val primaryAction = BundleUtils.getIntOrNull(result, "SambaError_resultPrimaryAction")
                val fragment = first as MembersListFragment
                // The three checks are independent, so one bundle carrying several of these values
                // launches each matching continuation in turn.
                if (primaryAction != null && primaryAction == 123) {
                    val viewModel = fragment.viewModel
                    val member = second as HouseholdMember
                    viewModel.launch(viewModel.defaultContext, ProcessMemberContinuation(viewModel, member, null))
                }
                val secondaryAction = BundleUtils.getIntOrNull(result, "SambaError_resultSecondaryAction")
                if (secondaryAction != null && secondaryAction == 222) {
                    val viewModel = fragment.viewModel
                    viewModel.launch(viewModel.defaultContext, ResetSessionContinuation(viewModel, null))
                }
                val cancelAction = BundleUtils.getIntOrNull(result, "SambaError_resultCancelAction")
                // Cancel has the same effect as the secondary action: the session is reset.
                if (cancelAction != null && cancelAction == 333) {
                    val viewModel = fragment.viewModel
                    viewModel.launch(viewModel.defaultContext, ResetSessionContinuation(viewModel, null))
                }
            }
        }
    }
}
