package searchfailed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Backs the screen that lists why a search found no appliance. The component fills the reasons in
 * once, right after it creates the view model; the screen shows a loader until then.
 */
class SearchFailedReasonsViewModel(initialState: SearchFailedReasonsState) : ViewModel() {
    val mutableState = MutableStateFlow(initialState)
}
