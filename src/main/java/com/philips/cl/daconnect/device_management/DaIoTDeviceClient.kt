package com.philips.cl.daconnect.device_management

import androidx.annotation.Keep
import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.device_management.model.DeviceEvent
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningInput
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus
import com.philips.cl.daconnect.device_management.model.DeviceStatus
import com.philips.cl.daconnect.device_management.model.LocalDeviceInfo
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.device_management.model.PreparedOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.ProvisionedOnboardingDevice
import com.philips.cl.daconnect.device_management.model.SoftApOnboardingDevice
import com.philips.cl.daconnect.device_management.model.WifiNetwork
import com.philips.cl.daconnect.iot.model.BLE
import com.philips.cl.daconnect.iot.model.SoftAP
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.ZoneId
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * DaIoTDeviceClient interface defines contract for interacting with devices
 * during the onboarding process, including connecting and provisioning.
 */
@Keep
interface DaIoTDeviceClient {
    /**
     * Sends the onboarding configuration to a discovered device.
     *
     * This method should be used after a device has been discovered and connected.
     *
     * @param onboardingDevice An [OnboardingDevice] discovered during scanning.
     * @param countryCode The country code for the configuration.
     * @param languageCode The language code for the configuration.
     * @param zoneId The timezone ZoneId (e.g. `ZoneId.of("Europe/Amsterdam")`) to be embedded in the configuration.
     * @return A [Completable] that completes on success or errors on failure.
     */
    fun sendOnboardingConfiguration(onboardingDevice: OnboardingDevice, countryCode: String, languageCode: String, zoneId: ZoneId): Completable

    /**
     * Sends the pre-constructed [PreparedOnboardingConfiguration] object to a connected device.
     *
     * @param onboardingDevice The [OnboardingDevice] to which the configuration will be sent.
     * @param config The [PreparedOnboardingConfiguration] instance containing all necessary data.
     * @return A [Completable] that completes on success or errors on failure.
     */
    fun sendOnboardingConfiguration(onboardingDevice: OnboardingDevice, config: PreparedOnboardingConfiguration): Completable

    /**
     * Builds the onboarding configuration without a device. The result can be created ahead of
     * time and later passed to the sendOnboardingConfiguration overload that takes a
     * PreparedOnboardingConfiguration. It takes the same country, language and time zone inputs as
     * the overload that builds the configuration itself.
     */
    fun prepareOnboardConfiguration(countryCode: String, languageCode: String, zoneId: ZoneId): Single<PreparedOnboardingConfiguration>

    /**
     * Sends the Wi-Fi network name and passphrase to the onboarding device. Unlike the other send
     * methods, it emits the device's RequestCredentialsResponse instead of only completing.
     */
    fun provisionDevice(
        onboardingDevice: OnboardingDevice,
        ssid: String,
        passPhrase: String?,
    ): Single<ProvisionedOnboardingDevice>

    /**
     * Sends the given [DeviceProvisioningInput] to the device.
     *
     * @param input The provisioning input to send.
     * @param onboardingDevice The [OnboardingDevice] to send the input to.
     * @return A [Completable] that completes on success or errors on failure.
     */
    fun sendProvisionInput(input: DeviceProvisioningInput, onboardingDevice: OnboardingDevice): Completable

    /**
     * Connects to a discovered onboarding device.
     *
     * @param device An [OnboardingDevice] discovered during scanning.
     * @return A [Single] that emits the connected device.
     */
    fun connectToDevice(device: OnboardingDevice): Single<OnboardingDevice>

    /**
     * Triggers the device to search for and report available Wi-Fi networks.
     *
     * @param onboardingDevice The [OnboardingDevice] to query.
     * @return A [Single] that emits a [List] of [WifiNetwork] objects upon successful completion.
     */
    fun searchForAvailableNetworks(onboardingDevice: OnboardingDevice): Single<List<WifiNetwork>>

    /**
     * Ask the device for its local device information.
     *
     * @param onboardingDevice The [OnboardingDevice] to retrieve local device information from.
     * @return A [Single] that emits the [LocalDeviceInfo] of the device.
     */
    fun localDeviceInfo(onboardingDevice: OnboardingDevice): Single<LocalDeviceInfo>

    /**
     * Request status for a device.
     *
     * @param onboardingDevice The [OnboardingDevice] to retrieve device status from.
     * @return A [Single] that emits the [DeviceStatus] of the device.
     */
    fun deviceStatus(onboardingDevice: OnboardingDevice): Single<DeviceStatus>

    /**
     * Polls the device for its status.
     *
     * @param onboardingDevice The connected [OnboardingDevice].
     * @param delay Delay between two polls.
     * @param timeout Maximum time to keep polling.
     * @return A [Single] that emits the [DeviceStatus] or errors.
     */
    fun pollDeviceStatus(
        onboardingDevice: OnboardingDevice,
        delay: Duration = 1.seconds,
        timeout: Duration = 30.seconds,
    ): Single<DeviceStatus>

    /**
     * Subscribes to device events.
     *
     * @return A [Observable] that emits a [DeviceEvent]
     * */
    fun subscribeToDeviceEvent(): Observable<DeviceEvent>

    fun pollForAnyAuthorizedProvisioningStatus(
        onboardingDevice: OnboardingDevice,
        delay: Duration = 1.seconds,
        timeout: Duration = 30.seconds,
    ): Single<DeviceProvisioningStatus>

    /**
     * Retrieves the provisioning status of a device.
     *
     * @param onboardingDevice An [OnboardingDevice] discovered during scanning.
     * @return A [Single] that emits [DeviceProvisioningStatus] on success or errors on failure.
     */
    fun getProvisioningStatus(onboardingDevice: OnboardingDevice): Single<DeviceProvisioningStatus>

    /**
     * Triggers scanning of onboarding devices using [BLE.SearchConfig].
     *
     * @param searchConfig Configuration for scanning behavior.
     * @param duration Duration of the scan.
     * @return [Observable] emitting the scan results.
     */
    fun searchOnboardingDevices(searchConfig: BLE.SearchConfig, duration: Duration = 5.seconds): Observable<BleOnboardingDevice>

    /**
     * Triggers scanning of onboarding devices using [SoftAP.SearchConfig].
     *
     * @param searchConfig Configuration for scanning behavior.
     * @param duration Duration of the scan.
     * @return [Observable] emitting the scan results.
     */
    fun searchOnboardingDevices(searchConfig: SoftAP.SearchConfig, duration: Duration = 15.seconds): Observable<SoftApOnboardingDevice>

    /**
     * Disconnects from the specified onboarding device.
     *
     * @param onboardingDevice The [OnboardingDevice] to disconnect from.
     * @param duration Optional timeout duration. If not specified, a default timeout is used.
     * @return A [Completable] that completes once disconnection is successful.
     */
    fun disconnect(onboardingDevice: OnboardingDevice, duration: Duration = 5.seconds): Completable
}
