package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import viewscope.ViewScopedValue

/**
 * Follows the fragment's view lifecycle owners while the fragment is at least created.
 */
class LifecycleLaunchCoroutine(
    private val fragment: Fragment,
    private val value: ViewScopedValue,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection restarts each time the fragment reaches CREATED and is cancelled when it
        // drops below, so owners are followed only while the fragment exists.
        fragment.lifecycle.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            ViewLifecycleFlowCollector(fragment, value),
        )
    }
}
