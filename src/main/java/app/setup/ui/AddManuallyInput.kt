package app.setup.ui

import kotlinx.coroutines.flow.update

/**
 * The typed network name: editing it clears a flagged name (a flagged password stays), and connect
 * is offered while the name is not blank.
 */
fun AddManuallyViewModel.onSsidChanged(ssid: String) {
    this.ssid = ssid
    val incorrectField = (stateFlow().value as? Input)?.errorState as? IncorrectFieldState
    if (incorrectField != null && incorrectField.ssidIncorrect) {
        stateFlow().update { (it as Input).copy(errorState = ResetState.INSTANCE) }
    }
    val input = stateFlow().value as? Input ?: return
    if (!input.canConnect && !this.ssid.isBlank()) {
        stateFlow().update { (it as Input).copy(canConnect = true) }
    } else if (input.canConnect && this.ssid.isBlank()) {
        stateFlow().update { (it as Input).copy(canConnect = false) }
    }
}

/** The typed password: editing it clears a flagged password; connect stays as the name decides. */
fun AddManuallyViewModel.onPasswordChanged(password: String) {
    this.password = password
    val incorrectField = (stateFlow().value as? Input)?.errorState as? IncorrectFieldState
    if (incorrectField != null && incorrectField.passwordIncorrect) {
        stateFlow().update { (it as Input).copy(errorState = ResetState.INSTANCE) }
    }
}
