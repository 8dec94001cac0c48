/*
 * Dispatches an event to one of four callbacks by its concrete subtype, with mode choosing the
 * type family. Mode 0 treats the event as an ErrorResultBase. Every other mode treats it as a
 * ProvisioningState, so mode 1, higher modes and negative modes all behave the same.
 */
package app.ui.result

import app.onboarding4.CloudOnlyState
import app.onboarding4.ProvisioningState
import app.onboarding4.UnauthorizedState
import app.onboarding4.UnprovisionedState
import app.onboarding4.WifiOnlyState

class EventCallbackRouter(
    private val onFirstEvent: () -> Unit,
    private val onSecondEvent: () -> Unit,
    private val onThirdEvent: () -> Unit,
    private val onFourthEvent: () -> Unit,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(event: Any): Unit = when (mode) {
        // Loading goes to the first callback, Failure to the second, Cancelled to the third and
        // Success to the fourth. An event of another type throws ClassCastException at the cast,
        // and an unlisted subtype throws NoWhenBranchMatchedException.
        0 -> when (event as ErrorResultBase) {
            is LoadingResultState -> onFirstEvent()
            is FailureResultState -> onSecondEvent()
            is CancelledResultState -> onThirdEvent()
            is SuccessResultState -> onFourthEvent()
            else -> throw NoWhenBranchMatchedException()
        }
        // For example, mode 1 with an UnauthorizedState calls onSecondEvent. The else branch below
        // repeats this mapping exactly.
        1 -> when (event as ProvisioningState) {
            is CloudOnlyState -> onFirstEvent()
            is UnauthorizedState -> onSecondEvent()
            is WifiOnlyState -> onThirdEvent()
            is UnprovisionedState -> onFourthEvent()
            else -> throw NoWhenBranchMatchedException()
        }
        else -> when (event as ProvisioningState) {
            is CloudOnlyState -> onFirstEvent()
            is UnauthorizedState -> onSecondEvent()
            is WifiOnlyState -> onThirdEvent()
            is UnprovisionedState -> onFourthEvent()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
