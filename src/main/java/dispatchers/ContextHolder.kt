package dispatchers

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine context that the onboarding use cases run their device and cloud calls on. Those
 * calls block on the network or on Bluetooth, so the IO dispatcher is the default.
 */
class ContextHolder(val context: CoroutineContext = Dispatchers.IO)
