/*
 * Connects one Bluetooth appliance for the onboarding screen and reports progress through the base
 * view model's state and a separate wifiState flow. Construction starts the flow for the stored
 * UiBleDevice, or shows pairing when there is none. startOnboarding launches connectToDevice,
 * which drops a stale session, fetches the onboarding device, loads the provision configuration,
 * then hands over to handleProvisioningStatus. That method polls the device status until one
 * branch completes: it stores the device and sets wifiState, sets a screen state, or calls
 * sendConfiguration. Every error dialog raised here through showError is preceded by a
 * ProofOfPossessionError analytics event.
 */
package app.onboarding4

import androidx.lifecycle.viewModelScope
import app.analytics.events.ProofOfPossessionError
import app.analytics.trackEvent as logError
import app.onboarding5.OnboardingSender
import app.control.DeviceControlChecker
import onboarding.connect.DeviceInfoFetcher as FetchOnboardingDeviceUseCase
import device.status.DeviceStatusFetcher as FetchDeviceStatusUseCase
import app.disconnect2.DisconnectDeviceImpl
import app.errors.ErrorDialogData
import app.errors.FlowAbortException
import logging.AppLogger
import app.provision2.FetchProvisionConfigurationUseCase
import viewmodel.BaseViewModel
import com.philips.cl.daconnect.core.error.DeviceOnBoardingError
import com.philips.cl.daconnect.device_management.model.DeviceProtocolVersion.VERSION_1
import com.philips.cl.daconnect.device_management.model.DeviceProtocolVersion.VERSION_2
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus.CLOUD_PROVISIONING_IN_PROGRESS
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus.ONLY_CLOUD_PROVISIONED
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus.ONLY_WIFI_PROVISIONED
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus.UNAUTHORIZED
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus.UNPROVISIONED
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus.WIFI_AND_CLOUD_PROVISIONED
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.extensions.asProvisioningStatus
import com.philips.cl.daconnect.uikit.data.model.ui.OnboardingFlowOptions
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo as DeviceInfo
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.get_ssid.GetCurrentSSID
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.SearchForAvailableNetworksUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.SetSelectedWifiNetworkUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * onboardingDeviceStorage is both read and written here: connectToDevice reads it to find a
 * session to drop, and successful branches write the device back with its deviceInfo. The initial
 * PairingState is replaced at once by init when a device is stored.
 */
internal class OnboardingViewModel(
    private val fetchOnboardingDevice: FetchOnboardingDeviceUseCase,
    private val fetchDeviceStatus: FetchDeviceStatusUseCase,
    private val fetchProvisionConfiguration: FetchProvisionConfigurationUseCase,
    private val onboardingDeviceStorage: Storage<OnboardingDevice>,
    private val onboardingFlowOptionsStorage: Storage<OnboardingFlowOptions>,
    private val deviceInfoStorage: Storage<DeviceInfo>,
    private val onboardingSender: OnboardingSender,
    internal val wifiNetworksReader: SearchForAvailableNetworksUseCase,
    internal val getCurrentSsid: GetCurrentSSID,
    internal val wifiNetworkWriter: SetSelectedWifiNetworkUseCase,
    internal val deviceRegistry: DisconnectDeviceImpl,
    private val cloudProvisioner: DeviceControlChecker,
    private val uiBleDeviceStorage: Storage<UiBleDevice>,
) : BaseViewModel<ConnectionState2>(PairingState.INSTANCE) {

    /**
     * Holds the coroutine from the latest startOnboarding call, so the connect can be cancelled
     * from outside.
     */
    var job: Job? = null

    /** What the connected appliance still needs (Wi-Fi, cloud); null until its status is read. */
    val wifiState = MutableStateFlow<ProvisioningState?>(null)

    fun setWifiState(state: ProvisioningState) {
        wifiState.value = state
    }

    /**
     * This block sits below the job and wifiState initializers on purpose; above them, those
     * initializers would run after it and reset job to null.
     */
    init {
        // The screen opens on the appliance the user picked (or the app handed over).
        startOnboarding(uiBleDeviceStorage.item)
    }

    /**
     * Steps run in order inside one runCatching, so the first failure skips the rest and lands in
     * onFailure.
     */
    suspend fun connectToDevice(device: UiBleDevice) {

        runCatching {
            val storedDevice = onboardingDeviceStorage.item
            // A device with the same id as the stored one is disconnected first, so the fetch
            // below opens a fresh session.
            if (storedDevice != null && storedDevice.id == device.provisionableBleDevice.id) {
                // 10000 ms limit; a timeout throws TimeoutCancellationException, which the check
                // below lets through to the error dialog instead of rethrowing.
                withTimeout(10000) {
                    deviceRegistry(storedDevice)
                }
            }
            val onboardingDevice = fetchOnboardingDevice(device)
            // Loaded before any status is read; on failure it shows its own dialog and throws
            // FlowAbortException, so handleProvisioningStatus never runs.
            loadProvisionConfiguration(device)
            handleProvisioningStatus(onboardingDevice, device)
        }.onFailure {
            // A cancelled connect (the sheet dismissed, ActionInvoker kind 17) ends without the dialog.
            if (it is CancellationException && it !is TimeoutCancellationException) throw it
            logError(ProofOfPossessionError(device.deviceInfo.modelId, it.message))
            showError(
                ErrorDialogData(
                    message = "Feature not yet implemented! \n" +
                            "Seems something failed with connecting to the device",
                    closeOnDismiss = true,
                    deviceId = device.deviceInfo.modelId, moduleError = it.message
                )
            )
        }
    }

    /**
     * Because runCatching is inline, the return after the when exits this method, so the loop
     * repeats only through the retry branch below.
     */
    suspend fun handleProvisioningStatus(
        device: OnboardingDevice,
        bluenetDevice: UiBleDevice
    ) {
        // Any failure other than an aborted flow is retried after a short delay
        while (true) {
            runCatching {
                val deviceStatus = fetchDeviceStatus(device)
                val status = deviceStatus.asProvisioningStatus()

                when (status) {
                    ONLY_WIFI_PROVISIONED -> {
                        // Stored so a later connectToDevice for the same id disconnects this
                        // session first.
                        onboardingDeviceStorage.item = device
                        deviceInfoStorage.item = bluenetDevice.deviceInfo
                        // Only wifiState changes here; the screen state stays at whatever was set
                        // last, ConnectingState when entered through startOnboarding.
                        setWifiState(WifiOnlyState.INSTANCE)
                    }

                    // Protocol version 1 goes straight to ConnectedState; version 2 first asks
                    // cloudProvisioner about the device.
                    ONLY_CLOUD_PROVISIONED -> when (deviceStatus.protocolVersion) {
                        VERSION_1 -> setState(ConnectedState.INSTANCE)
                        VERSION_2 -> {
                            // On true the configuration is sent with Cloud Provisioning skipped;
                            // on false the screen shows ConnectedState without sending anything.
                            if (cloudProvisioner(device)) {
                                // The machine is on the cloud already: the flow skips Cloud
                                // Provisioning, set before the configuration is sent.
                                onboardingFlowOptionsStorage.item = OnboardingFlowOptions(skipCloudProvisioning = true)
                                sendConfiguration(device, bluenetDevice)
                            } else {
                                setState(ConnectedState.INSTANCE)
                            }
                        }
                    }

                    WIFI_AND_CLOUD_PROVISIONED -> {
                        onboardingDeviceStorage.item = device
                        deviceInfoStorage.item = bluenetDevice.deviceInfo
                        setWifiState(UnprovisionedState.INSTANCE)
                    }

                    // Sets DisconnectedState and ends the loop.
                    CLOUD_PROVISIONING_IN_PROGRESS -> setState(DisconnectedState.INSTANCE)

                    UNPROVISIONED -> sendConfiguration(device, bluenetDevice)
                    // This exception is caught by the onFailure below and, not being
                    // FlowAbortException, takes the logging and delay branch.
                    UNAUTHORIZED -> throw IllegalStateException("Appliance refused the connection")
                }
                // Reached after any status branch, ending the polling.
                return
            }.onFailure {
                when (it) {
                    is FlowAbortException -> {
                        logError(ProofOfPossessionError(bluenetDevice.deviceInfo.modelId, it.message))
                        showError(
                            ErrorDialogData(
                                message = "Feature not yet implemented! \n" +
                                        "Seems that device is already provisioned. Please factory reset the device and try again.",
                                closeOnDismiss = true,
                                deviceId = bluenetDevice.deviceInfo.modelId, moduleError = it.message
                            )
                        )
                        return
                    }

                    else -> {
                        AppLogger.log(it)
                        // Waits 3000 ms before the next status read. If the coroutine is
                        // cancelled, delay throws outside runCatching and the loop ends.
                        delay(3000)
                    }
                }
            }
        }
    }

    /**
     * Wraps the configuration fetch so its failure becomes a dialog plus FlowAbortException, which
     * stops the caller.
     */
    @Throws(FlowAbortException::class)
    suspend fun loadProvisionConfiguration(device: UiBleDevice) {
        runCatching {
            fetchProvisionConfiguration(device.deviceInfo.modelId)
        }.onFailure {
            AppLogger.log(it)
            logError(ProofOfPossessionError(device.deviceInfo.modelId, it.message))
            showError(
                ErrorDialogData(
                    message = "Errors not yet covered! \n" +
                            "Provisional configuration not correctly set. Please try to sign in again.",
                    onConfirm = { startOnboarding(device) },
                    closeOnDismiss = true,
                    deviceId = device.deviceInfo.modelId, moduleError = it.message
                )
            )
            throw FlowAbortException
        }
    }

    /**
     * With a device, sets ConnectingState and runs connectToDevice in viewModelScope; with null,
     * only sets PairingState.
     */
    fun startOnboarding(device: UiBleDevice?) {
        if (device != null) {
            setState(ConnectingState.INSTANCE)
            job = viewModelScope.launch {
                connectToDevice(device)
            }
        } else {
            setState(PairingState.INSTANCE)
        }
    }

    /**
     * Sends the configuration and records the device only after the send succeeds.
     */
    suspend fun sendConfiguration(
        device: OnboardingDevice,
        bluenetDevice: UiBleDevice
    ) {
        runCatching {
            onboardingSender(device)
            // Storages are written only once onboardingSender has returned, so a failed send
            // leaves the stored device unchanged.
            onboardingDeviceStorage.item = device
            deviceInfoStorage.item = bluenetDevice.deviceInfo
            setState(IdleState.INSTANCE)
            // Runs in its own coroutine so sendConfiguration returns without waiting for the
            // network lookup.
            viewModelScope.launch {
                findCurrentNetwork(this@OnboardingViewModel)
            }
        }.onFailure {
            logError(ProofOfPossessionError(bluenetDevice.deviceInfo.modelId, it.message))
            when {
                // A user-recoverable DeviceOnBoardingError gets a dialog whose confirm retries the
                // send with the same arguments in a new coroutine; any other error gets a dialog
                // that closes on dismiss.
                it is DeviceOnBoardingError && it.isUserRecoverable -> showError(
                    ErrorDialogData(
                        message = "Errors not yet covered! \n" +
                                "Sending configuration has failed!",
                        onConfirm = { viewModelScope.launch { sendConfiguration(device, bluenetDevice) } },
                        deviceId = bluenetDevice.deviceInfo.modelId, moduleError = it.message
                    )
                )

                else -> showError(
                    ErrorDialogData(
                        message = "Errors not yet covered! \n" +
                                "Sending configuration has failed!",
                        closeOnDismiss = true,
                        deviceId = bluenetDevice.deviceInfo.modelId, moduleError = it.message
                    )
                )
            }
        }
    }
}
