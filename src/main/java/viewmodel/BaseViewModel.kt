package viewmodel

import androidx.lifecycle.ViewModel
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
}
