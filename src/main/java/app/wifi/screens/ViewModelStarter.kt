/*
 * Marks the activity's view model as initialized, then launches resolveOnboardingMethod in its
 * viewModelScope, so the flag is set before the route is resolved.
 */
package app.wifi.screens

import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ViewModelStarter(private val activity: DaConnectActivity) {
    fun start() {
        activity.viewModel.run {
            initialized = true
            viewModelScope.launch {
                resolveOnboardingMethod(
                    this@run
                )
            }
        }
    }
}
