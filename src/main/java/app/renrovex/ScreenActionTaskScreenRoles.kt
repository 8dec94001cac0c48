/*
 * Runs one screen action per task object. A constructor fixes an integer type and a target.
 * execute() casts the target to the screen, navigator or lambda that its branch expects, so a task
 * built with a mismatched pair throws ClassCastException when it runs. Several branches only emit
 * one event into the screen's view model. The renrovex exit, quiz back and brewing exit branches
 * first read job, index or pending state from the view model and may return without doing
 * anything.
 */
package app.renrovex

import callback.ActionTask
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.brewingflow.progress.BrewingProgressFragment
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResultFragment
import com.taltevio.jde.samba.ui.screens.brewingflow.safety.IxreFenFragment
import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResultFragment
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.ChangeMachineButtonSuccessFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.done.RenrovexFlowDoneFragment
import app.brewing.progress.ReadyUiState
import app.brewing.BrewingResultEvent
import app.ixrefen.IxreFenViewModel
import app.ixrefen.SetResult
import app.belvitec.ResultCloseEvent
import app.flow5.FlowMarkerB
import app.flow5.FlowMarkerC
import renrovex.RenrovexDoneEvent
import renrovex.RenrovexFlowScreen
import cylelio.MachineButtonState
import cylelio.NavigateToCyleLio
import navigation.AppNavigator

/**
 * ScreenActionTask's kinds whose screens are not in the build yet, set aside unchanged outside the
 * build; each rejoins the `when` in ScreenActionTask.kt when its screen joins.
 */
// Runs the screen action selected by [type] against the screen or handler held in [target].
class ScreenActionTask : ActionTask {

    /**
     * Selects the branch in execute(): 0 renrovex phase exit, 1 callback, 2 renrovex done, 3
     * customization close, 4 back, 5 drink details, 6 quiz back, 7 brewing exit, 8 brewing result;
     * any other value is treated as the safety screen.
     */
    val type: Int
    /**
     * Held untyped. Its runtime class must match the branch that type selects, for example a
     * BrewingResultFragment for type 8.
     */
    val target: Any?

    constructor(target: Any?, type: Int) : super(true) {
        this.type = type
        this.target = target
    }

    /**
     * Shortcut for a plain back navigation: it sets type 4 with the navigator as target and passes
     * false to ActionTask, where the general constructor passes true.
     */
    constructor(navigator: AppNavigator) : super(false) {
        this.type = 4
        this.target = navigator
    }

    /**
     * Type 1 stores the block itself as target. execute() passes this task to the block, and
     * requiresMachine goes straight to ActionTask.
     */
    constructor(block: (ScreenActionTask) -> Unit, requiresMachine: Boolean) : super(requiresMachine) {
        this.type = 1
        this.target = block
    }

    override fun execute() {
        when (type) {
            0 -> {
                val fragment = target as RenrovexPhaseProgressFragment
                val vm = fragment.getNavigator()
                val sessionJob = vm.sessionJob
                // Exit is refused while the session job is live and the current phase's task is
                // still running. That task is renrovexTask for DESCALING and flushTask for
                // FLUSHING, so mid-flush with flushTask active the method returns here.
                if (sessionJob != null && !sessionJob.isCancelled) {
                    val phase = vm.renrovexPhase
                    val activeTask = when (phase) {
                        RenrovexPhase.DESCALING -> vm.renrovexTask
                        RenrovexPhase.FLUSHING -> vm.flushTask
                    }
                    // Only leave once the running phase task has been cancelled
                    if (activeTask != null && !activeTask.isCancelled) return
                }
                // Reached when there is no live session job, or when the phase task is null or
                // cancelled. Both tasks are cancelled whatever the phase before the exit event is
                // emitted.
                vm.renrovexTask?.let { it.cancel(null) }
                vm.flushTask?.let { it.cancel(null) }
                vm.emitEvent(EmptyRenrovexEvent())
            }
            1 -> (target as (ScreenActionTask) -> Unit).invoke(this)
            2 -> {
                val controller = (target as RenrovexFlowDoneFragment).getViewModelDelegate().value
                (controller as RenrovexFlowScreen).emitEvent(RenrovexDoneEvent())
            }
            3 -> {
                val fragment = target as BelteVoResultFragment
                fragment.getNavigator().emitEvent(ResultCloseEvent())
            }
            4 -> (target as AppNavigator).navigateBack()
            5 -> {
                val fragment = target as ChangeMachineButtonSuccessFragment
                val controller = fragment.getViewModel().value
                val drinkIdLink = (controller as MachineButtonState).drinkIdLink
                controller.emitEvent(NavigateToCyleLio(drinkIdLink))
            }
            6 -> {
                val viewModel = (target as BaristaQuizActivity).getViewModel()
                val index = viewModel.currentIndex
                // Index -1 and index 0 each emit their own marker event instead of moving. Any
                // other index steps back one question unless uiState reports waitingForResults.
                if (index == -1) {
                    viewModel.emitEvent(FlowMarkerC())
                } else if (index != 0) {
                    val cur = viewModel.uiState.value
                    if (cur == null || !cur.waitingForResults) {
                        // The index is lowered before removeIf, so belongsToCurrentQuestion is
                        // checked against the question being returned to. From index 3, answers
                        // tied to question 2 are dropped and the state is then re-published.
                        viewModel.currentIndex = index - 1
                        val history = viewModel.answerHistory
                        history.removeIf { viewModel.belongsToCurrentQuestion(it) }
                        viewModel.publishQuestionState()
                    }
                } else {
                    viewModel.emitEvent(FlowMarkerB())
                }
            }
            7 -> {
                val fragment = target as BrewingProgressFragment
                val viewModel = fragment.getNavigator()
                val deviceJob = viewModel.deviceJob
                // With a device job, leaving is blocked only while that job and brewDeferred are
                // both live; otherwise any deferred brew is cancelled and the state is reset.
                // Without a device job, the reset happens only when isPending is true, and nothing
                // happens otherwise.
                if (deviceJob != null) {
                    if (!deviceJob.isCancelled) {
                        val brewDeferred = viewModel.brewDeferred
                        if (brewDeferred != null && !brewDeferred.isCancelled) {
                            return
                        }
                    }
                    viewModel.brewDeferred?.let { it.cancel(null) }
                    viewModel.resetBrewState()
                    viewModel.emitEvent(ReadyUiState())
                    return
                } else {
                    val isPending = viewModel.isPending
                    if (isPending) {
                        viewModel.resetBrewState()
                        viewModel.emitEvent(ReadyUiState())
                        return
                    }
                }
            }
            8 -> {
                val fragment = target as BrewingResultFragment
                fragment.getNavigator().emitEvent(BrewingResultEvent())
            }
            else -> {
                val fragment = target as IxreFenFragment
                val controller = fragment.getViewModelDelegate().value
                (controller as IxreFenViewModel).emitEvent(SetResult(false))
            }
        }
    }
}
