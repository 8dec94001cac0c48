package app.renrovex

import callback.ActionTask
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.ChangeMachineButtonSuccessFragment
import cylelio.MachineButtonState
import cylelio.NavigateToCyleLio

// Runs the screen action selected by [type] against the screen or handler held in [target].
class ScreenActionTask : ActionTask {

    /**
     * Selects the branch in execute(): 0 renrovex phase exit, 1 callback, 2 renrovex done, 3
     * customization close, 4 back, 5 drink details, 6 quiz back, 7 brewing exit, 8 brewing result;
     * any other value is treated as the safety screen.
     */
    val type: Int
    val target: Any?

    constructor(target: Any?, type: Int) : super(true) {
        this.type = type
        this.target = target
    }

    /**
     * The block receives this task, so it can read type or target when it runs.
     */
    constructor(block: (ScreenActionTask) -> Unit, requiresMachine: Boolean) : super(requiresMachine) {
        this.type = 1
        this.target = block
    }

    override fun execute() {
        when (type) {
            1 -> (target as (ScreenActionTask) -> Unit).invoke(this)
            5 -> {
                val fragment = target as ChangeMachineButtonSuccessFragment
                val controller = fragment.viewModel
                val drinkIdLink = (controller as MachineButtonState).drinkIdLink
                controller.emitEvent(NavigateToCyleLio(drinkIdLink))
            }
            // The other kinds stand aside, unchanged, in ScreenActionTaskScreenRoles.kt until their screens join.
        }
    }
}
