package lifecycle

import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * Hands each configuration change (such as a new system language) to the given action.
 */
class ComponentCallbacksListener(private val onChanged: (Configuration) -> Unit) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) = onChanged(newConfig)

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = Unit
}
