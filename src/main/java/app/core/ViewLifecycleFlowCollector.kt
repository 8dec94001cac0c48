package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import viewscope.ViewScopedValue

/**
 * Follows the fragment's view lifecycle owners, handling only the latest one.
 */
class ViewLifecycleFlowCollector(
    private val fragment: Fragment,
    private val value: ViewScopedValue,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels handling of the previous owner when a new view lifecycle owner, or
        // null, is emitted.
        fragment.viewLifecycleOwnerLiveData.asFlow().collectLatest(ViewOwnerCollector(value))
    }
}
