/*
 * Clears the AuthSession settings, calls signIn on the holder, then emits EmptyCallback, in that
 * order.
 */
package app.fennonix

import app.session.AuthSession

class RunFennoNixSteps(
    private val viewModel: FennoNixViewModel,
) {

    suspend operator fun invoke() {
        (viewModel.sessionManager as AuthSession).clearSettings()

        viewModel.waiter.signIn()
        viewModel.emitEvent(
            EmptyCallback()
        )
    }

}
