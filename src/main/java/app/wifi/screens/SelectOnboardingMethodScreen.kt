package app.wifi.screens

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiDeviceScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiManualScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiQrOnBoardingMethod
import onboarding.events.ShowMethodsState

/**
 * The choice of onboarding method (ComposableScreenLambda kind 4): a button per method of the flow,
 * in the order of the methods' screens: the QR code, the nearby search, the manual selection; close
 * ends the flow.
 */
fun SelectOnboardingMethodScreen(
    modifier: Modifier?,
    onQrCode: () -> Unit,
    onSearchNearby: () -> Unit,
    onSelectManually: () -> Unit,
    onClose: () -> Unit,
    composer: Composer,
    changed: Int,
) = drawScreen(composer, -885648152) {
    val component = kitComponent
    val viewModel = viewModel { component.selectOnBoardingMethodViewModel }
    KitScreen(modifier, onClose) {
        val state by viewModel.uiState.collectAsState()
        (state as? ShowMethodsState)?.onBoardingMethods?.forEach { method ->
            Button(onClick = {
                when (method) {
                    is UiQrOnBoardingMethod -> onQrCode()
                    is UiDeviceScanOnBoardingMethod -> onSearchNearby()
                    is UiManualScanOnBoardingMethod -> onSelectManually()
                }
            }) { Text(method.title) }
        }
    }
}
