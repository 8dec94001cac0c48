/*
 * Dispatches one click to one of several screen actions, choosing the branch by the integer task
 * and casting the untyped target to the screen or cell that branch expects. Most branches either
 * emit an event on the target's view model or start a coroutine on that view model's dispatcher
 * through launchSafely or launchJob. The others toggle a checkbox, invoke a plain callback, or
 * post a fragment result before emitting. The task number and the target's type must match, since
 * a mismatched target fails its cast on click, and a task with no branch does nothing.
 */
package app.callbacks

import app.createmember.CreateMemberPrimary
import app.household.members.NavigateToCreateProfile
import clicks.ClickHandler
import androidx.core.os.bundleOf
import com.taltevio.jde.samba.ui.screens.renvanex.preparationinstructions.PreparationInstructionsFragment
import preparation.PreparationInstructionsUiState
import com.taltevio.jde.samba.ui.screens.joinhousehold.createmember.CreateMemberProfileFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragment
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.edithouseholdmemberprofile.EditProfileFragment
import ui.profile.saveProfile
import com.taltevio.jde.samba.ui.components.CheckBoxCell
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import app.marker.baristaModeCheck
import app.renrovex.renrovexCancelCoroutine
import app.solnotro.RenrovexExitToHome
import app.solnotro.RenrovexFlowDone
import app.solnotro.RenrovexStepsRequested
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResult
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResultFragment

/** Click handler that runs one of several screen actions on [target], chosen by [task]. */
class UiActionTask(val target: Any, val task: Int) : ClickHandler() {
    override fun handleClick() {
        when (task) {
            // Flips the cell's current checked state, so each click alternates it.
            0 -> (target as CheckBoxCell).run { isChecked = !isChecked }
            // Here the target is the callback itself rather than a screen, and it is called with
            // no arguments.
            1 -> (target as () -> Unit).invoke()
            2 -> {
                val viewModel = (target as RenrovexPhaseProgressFragment).viewModel
                // The cancel work is passed as a coroutine to launchSafely on the view model's own
                // dispatcher instead of running directly in the click handler.
                viewModel.launchSafely(viewModel.dispatcher) { renrovexCancelCoroutine(viewModel) }
            }
            6 -> {
                val viewModel = (target as RenrovexPhaseResultFragment).viewModel
                // The phase result picks the next event: a successful descaling requests the
                // steps, a successful flushing ends the flow, and either cancellation exits to
                // home. For example, both DESCALING_CANCELED and FLUSHING_CANCELED emit
                // RenrovexExitToHome.
                when (viewModel.renrovexPhaseResult) {
                    RenrovexPhaseResult.DESCALING_SUCCESS -> viewModel.emitEvent(RenrovexStepsRequested())
                    RenrovexPhaseResult.DESCALING_CANCELED -> viewModel.emitEvent(RenrovexExitToHome())
                    RenrovexPhaseResult.FLUSHING_SUCCESS -> viewModel.emitEvent(RenrovexFlowDone())
                    RenrovexPhaseResult.FLUSHING_CANCELED -> viewModel.emitEvent(RenrovexExitToHome())
                }
            }
            14 -> (target as CreateMemberProfileFragment).viewModel.emitEvent(CreateMemberPrimary())
            17 -> (target as MembersListFragment).viewModel.emitEvent(NavigateToCreateProfile())
            24 -> (target as EditProfileFragment).run {
                // The profile save runs in a coroutine on the view model's dispatcher, reached
                // through the fragment's own viewModel property.
                viewModel.launchSafely(viewModel.dispatcher) { viewModel.saveProfile() }
            }
            25 -> (target as HomeActivity).viewModel.let {
                // Inside let, it is the home view model, and the barista mode check runs as a
                // coroutine on its dispatcher.
                it.launchSafely(it.dispatcher) { it.baristaModeCheck() }
            }
            // The shop's "Buy capsules": the capsule shop's link opens in the browser.
            10 -> (target as com.taltevio.jde.samba.ui.screens.shop.ShopFragment).viewModel.let {
                // ShareLinkLoader is built around the shop view model, and its load runs inside
                // the job that launchJob starts.
                it.launchJob(it.dispatcher) { app.recommendations.ShareLinkLoader(it).load() }
            }
            // The all-capsules tab's filter button: its screen opens the capsule filter.
            27 -> (target as app.capsules.ui.InspirationFragment2).viewModel.emitEvent(app.capsules.ui.EmptyFragmentHandler())
            22 -> (target as PreparationInstructionsFragment).let {
                // The bundle marks the instructions as seen under KEY_INSTRUCTION_SEEN. Posting it
                // on the parent fragment manager under REQUEST_PREPARATION_INSTRUCTIONS delivers
                // it to a listener registered for that key there, and then a fresh
                // PreparationInstructionsUiState is emitted.
                val bundle = bundleOf("KEY_INSTRUCTION_SEEN" to true)
                it.parentFragmentManager.setFragmentResult("REQUEST_PREPARATION_INSTRUCTIONS", bundle)
                it.viewModel.emitEvent(PreparationInstructionsUiState())
            }
            20 -> (target as com.taltevio.jde.samba.ui.screens.renvanex.RenvaNexFragment).viewModel.also {
                // Unlike the other coroutine branches, launchJob receives a ScheduleCheckCoroutine
                // instance built around the view model instead of a lambda.
                it.launchJob(it.dispatcher, app.renvanex.ScheduleCheckCoroutine(it))
            }
            18 -> (target as com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.ChangeMachineButtonSuccessFragment).run {
                // The navigation event carries the view model's drinkIdLink and is emitted as soon
                // as it is built.
                cylelio.NavigateToCyleLio(viewModel.drinkIdLink).also {
                    viewModel.emitEvent(it)
                }
            }
            // The other kinds stand aside, unchanged, in UiActionTaskScreenRoles.kt until their screens join.
        }
    }
}
