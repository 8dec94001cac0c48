package app.ui.result

import androidx.lifecycle.viewModelScope
import com.philips.cl.daconnect.core.error.DeviceOnBoardingError
import com.philips.cl.daconnect.core.error.NetworkAuthenticationError
import com.philips.cl.daconnect.uikit.data.model.ui.OnboardingFlowOptions
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.network_provisioning.ConnectDeviceToNetwork
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.WifiNetworks
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_password_validation.IsWiFiPasswordValid
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * The Wi-Fi credentials form for the selected network. [errorState] is [EmptyResultState] without
 * an error, [NoneResultState] for a wrong password, else the code of a recoverable or
 * unrecoverable error; [result] is set once the appliance is on the network:
 * [SuccessResultState] when the flow skips cloud provisioning, else [LoadingResultState] (the
 * onboarding goes on).
 */
data class CredentialsState(
    val ssid: String,
    val isOpen: Boolean,
    val deviceIcon: Int,
    val password: String = "",
    val canConnect: Boolean = isOpen,
    val isConnecting: Boolean = false,
    val errorState: ResultState = EmptyResultState.instance,
    val result: Any? = null,
) : ResultStateBase()

class NetworkSetupViewModel(
    private val connectDeviceToNetwork: ConnectDeviceToNetwork,
    deviceInfoStorage: Storage<UiDeviceInfo>,
    private val getSelectedWifiNetwork: WifiNetworks.GetSelectedWifiNetwork,
    private val clearSelectedWifiNetwork: WifiNetworks.ClearSelectedWifiNetwork,
    private val onboardingFlowOptionsStorage: Storage<OnboardingFlowOptions>,
    private val isWiFiPasswordValid: IsWiFiPasswordValid,
) : BaseViewModel<CredentialsState>(
    (getSelectedWifiNetwork() ?: throw IllegalStateException("No Wi-Fi network selected")).let {
        CredentialsState(it.ssid, it.isOpen, (deviceInfoStorage.item ?: throw IllegalStateException("No Device info")).deviceLargeIcon)
    },
) {
    private var network = getSelectedWifiNetwork()!!

    /** The form is drawn (again, back from the network list): a network picked there is the form's from now on. */
    fun onShown() {
        val picked = getSelectedWifiNetwork() ?: return
        if (picked == network) return
        network = picked
        setState(CredentialsState(picked.ssid, picked.isOpen, uiState.value.deviceIcon))
    }

    fun onPasswordChanged(password: String) {
        setState(uiState.value.copy(password = password, canConnect = network.isOpen || isWiFiPasswordValid(password)))
    }

    /** The user wants another network: the selection is dropped. */
    fun onChangeNetwork() = clearSelectedWifiNetwork()

    /**
     * The error dialog was closed: the error is cleared and the form takes its inputs again; an
     * error the user can't mend ends the flow ([CancelledResultState]).
     */
    fun consumeErrorState(result: ResultState) {
        val state = uiState.value
        setState(
            state.copy(
                errorState = EmptyResultState.instance,
                canConnect = network.isOpen || isWiFiPasswordValid(state.password),
                result = if (result is UnrecoverableError) CancelledResultState.instance else state.result,
            ),
        )
    }

    fun onConnect() {
        val state = uiState.value
        if (!state.canConnect || state.isConnecting) return
        setState(state.copy(isConnecting = true, errorState = EmptyResultState.instance))
        viewModelScope.launch {
            setState(
                try {
                    connectDeviceToNetwork(network, state.password)
                    val connectOnly = onboardingFlowOptionsStorage.item?.skipCloudProvisioning ?: false
                    uiState.value.copy(
                        isConnecting = false,
                        result = if (connectOnly) SuccessResultState.instance else LoadingResultState.instance,
                    )
                } catch (error: DeviceOnBoardingError) {
                    val errorState = when {
                        error is NetworkAuthenticationError -> NoneResultState.instance
                        error.isUserRecoverable -> RecoverableError(error.errorCode.code)
                        else -> UnrecoverableError(error.errorCode.code)
                    }
                    uiState.value.copy(isConnecting = false, canConnect = false, errorState = errorState)
                }
            )
        }
    }
}
