package app.ui.fragment

import app.core.BaseViewModel
import app.doublecapsule.ShowAllDoubleCapsulesEvent
import doublecapsuleinfo.DoubleCapsuleInfoEvent

/**
 * The double capsule info screen's view model: exploring the double capsules opens them all on
 * Home, back leaves the screen.
 */
class DoubleCapsuleInfoFragment2 : BaseViewModel() {

    fun handleAction(action: DoubleCapsuleInfoEvent) {
        when (action) {
            DoubleCapsuleInfoEvent.RecapsulateClicked -> emitEvent(ShowAllDoubleCapsulesEvent)
            DoubleCapsuleInfoEvent.Back -> emitEvent(DoubleCapsuleInfoEvent.Back)
        }
    }
}
