package searchfailed

import com.philips.cl.daconnect.uikit.data.model.ui.UiSearchFailedReason

/**
 * What the search-failed screen shows: a loader, or the reasons to check.
 */
sealed interface SearchFailedReasonsState

data object LoadingState : SearchFailedReasonsState

data class ContentState(val reasons: List<UiSearchFailedReason>) : SearchFailedReasonsState
