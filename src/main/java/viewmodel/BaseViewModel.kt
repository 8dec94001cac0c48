package viewmodel

import androidx.lifecycle.ViewModel
import app.errors.ErrorDialogData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The UI kit's screen view model: one state that its screen draws, replaced whole.
 */
abstract class BaseViewModel<State>(initialState: State) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState)

    val uiState: StateFlow<State> = mutableState.asStateFlow()

    fun setState(state: State) {
        mutableState.value = state
    }

    fun emit(state: State) = setState(state)

    fun updateState(state: State) = setState(state)

    /** The error dialog the screen shows, until it is dismissed (set back to null). */
    val errorDialog = MutableStateFlow<ErrorDialogData?>(null)

    fun showError(data: ErrorDialogData) {
        errorDialog.value = data
    }

    /** The state itself, for callers that update it from its current value. */
    fun stateFlow(): MutableStateFlow<State> = mutableState
}
