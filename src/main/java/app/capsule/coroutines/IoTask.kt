package app.capsule.coroutines

import app.household.sync.RefreshUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import core.CapsuleRepository

/**
 * Runs one of two repository loads on the IO dispatcher, chosen by mode: 0 the favourite
 * capsules' self links (List<String>), any other mode the favourite capsules (List<Capsule>).
 * T is the result its caller expects for the mode it was built with.
 */
class IoTask<T>(
    @JvmField val repository: CapsuleRepository,
    @JvmField val scope: RefreshUseCase,
    @JvmField val mode: Int,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(): T = when (mode) {
        // Mode 0 loads the preferred item; any other mode falls through to the named load.
        0 -> withContext(Dispatchers.IO, LoadPreferredCoroutine(this))
        else -> withContext(Dispatchers.IO, LoadNamedCoroutine(this))
    } as T
}
