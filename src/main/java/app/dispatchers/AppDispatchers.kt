/*
 * Bundles the main-thread and IO coroutine dispatchers into one value.
 */
package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

data class AppDispatchers (
        val main: MainCoroutineDispatcher,
        val io: CoroutineDispatcher,
)
