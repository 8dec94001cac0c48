/*
 * Onboards a device over BLE or SoftAP. Search and connect go to the transport clients. Every
 * later step first gets the ESP device held by the provision manager and checks that it matches
 * the requested onboarding device. Network scans and Wi-Fi provisioning wrap the ESP listener
 * callbacks in Rx Singles, and open a session with initSession when none exists. Onboarding
 * configuration comes from converting the zone id to a POSIX time zone through the IoT service,
 * plus the IoT URL of the current configuration. Connection states from this client and from the
 * ESP event stream go into one BehaviorSubject of device events, which disconnect also waits on.
 */
package com.philips.cl.daconnect.device_management

import android.annotation.SuppressLint
import android.util.Log
import androidx.annotation.Keep
import com.espressif.provisioning.ESPConstants
import com.espressif.provisioning.ESPDevice
import com.espressif.provisioning.ESPProvisionManager
import com.espressif.provisioning.listeners.ProvisionListener
import com.espressif.provisioning.listeners.ResponseListener
import com.espressif.provisioning.listeners.WiFiScanListener
import com.philips.cl.daconnect.core.TimeZoneFormat
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.core.error.DeviceProvisioningError
import com.philips.cl.daconnect.device_management.ble.DeviceBleClient
import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.device_management.model.DeviceEvent
import com.philips.cl.daconnect.device_management.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningInput
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus
import com.philips.cl.daconnect.device_management.model.DeviceStatus
import com.philips.cl.daconnect.device_management.model.Event
import com.philips.cl.daconnect.device_management.model.LocalDeviceInfo
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.device_management.model.PreparedOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.ProvisionedOnboardingDevice
import com.philips.cl.daconnect.device_management.model.SSID
import com.philips.cl.daconnect.device_management.model.SoftApOnboardingDevice
import com.philips.cl.daconnect.device_management.model.WifiNetwork
import com.philips.cl.daconnect.device_management.softap.DeviceSoftApClient
import com.philips.cl.daconnect.device_management.transport.TransportLayer
import com.philips.cl.daconnect.extensions.asProvisioningStatus
import com.philips.cl.daconnect.extensions.asSingle
import com.philips.cl.daconnect.extensions.model.ConstantDelay
import com.philips.cl.daconnect.extensions.retry
import com.philips.cl.daconnect.extensions.timeout
import com.philips.cl.daconnect.extensions.toError
import com.philips.cl.daconnect.core.error.NetworkScanFailed
import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.iot.model.BLE
import com.philips.cl.daconnect.iot.model.SoftAP
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.ZoneId
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.AppLogger
import schedulers.SchedulerProvider

/**
 * Each operation picks the BLE or SoftAP client from the subtype of the onboarding device. The
 * when expressions over OnboardingDevice have no else branch, so they compile only because these
 * two subtypes cover every OnboardingDevice.
 */
@Keep
class DaDeviceClient internal constructor(
    private val fusionConfigurationRef: AtomicReference<FusionConfiguration>,
    @JvmField val deviceBleClient: DeviceBleClient,
    private val espEventSource: PublishSubject<Short>,
    private val espProvisionManager: ESPProvisionManager,
    @JvmField val deviceSoftApClient: DeviceSoftApClient,
    private val ioTServiceClient: DaIoTServiceClient
) : DaIoTDeviceClient {

    /**
     * A BehaviorSubject replays its latest event to each new subscriber, and the default
     * Event.UNKNOWN event means there is always a first value. Because of the replay,
     * handleDisconnectEvent still sees a DISCONNECTED event that was posted just before it
     * subscribed.
     */
    @JvmField
    val deviceEventSubject: BehaviorSubject<DeviceEvent> = BehaviorSubject.createDefault(DeviceEvent("", Event.UNKNOWN))

    /**
     * Returns the subject itself, so a subscriber first receives the latest event and then every
     * later one.
     */
    override fun subscribeToDeviceEvent(): Observable<DeviceEvent> = deviceEventSubject

    override fun searchOnboardingDevices(
        searchConfig: BLE.SearchConfig,
        duration: Duration
    ): Observable<BleOnboardingDevice> = deviceBleClient.searchDevices(searchConfig, duration)

    override fun searchOnboardingDevices(
        searchConfig: SoftAP.SearchConfig,
        duration: Duration
    ): Observable<SoftApOnboardingDevice> = deviceSoftApClient.searchDevices(searchConfig, duration)

    @SuppressLint("MissingPermission")
    override fun connectToDevice(device: OnboardingDevice): Single<OnboardingDevice> {
        // CONNECTING is pushed when this method is called, not when the returned Single is
        // subscribed.
        deviceEventSubject.onNext(DeviceEvent(device.id, Event.CONNECTING))
        return when (device) {
            is SoftApOnboardingDevice -> deviceSoftApClient.connectToDevice(device).map<OnboardingDevice> { device }
            is BleOnboardingDevice -> deviceBleClient.connectToDevice(device).map<OnboardingDevice> { it }
        }.doOnSuccess { deviceEventSubject.onNext(DeviceEvent(it.id, Event.CONNECTED)) }
    }

    /**
     * If the provision manager holds no ESP device, or holds one that does not match, this fails
     * with a CommunicationError before any scan command is sent.
     */
    override fun searchForAvailableNetworks(onboardingDevice: OnboardingDevice): Single<List<WifiNetwork>> {
        return getMatchingEspDevice(onboardingDevice).flatMap { searchForAvailableNetworks(it) }
    }

    private fun searchForAvailableNetworks(espDevice: ESPDevice): Single<List<WifiNetwork>> {
        return Single.create<List<WifiNetwork>> { emitter ->
            val listener = object : WiFiScanListener {
                override fun onWifiListReceived(wifiList: List<espressif.NetworkScan.WiFiScanResult>) {
                    // The SSID bytes are decoded as UTF-8. The rssi and authValue are passed on
                    // unchanged.
                    emitter.onSuccess(wifiList.map { WifiNetwork(SSID(it.ssid.toStringUtf8()), it.rssi, it.authValue) })
                }

                override fun onWiFiScanFailed(e: Exception) {
                    AppLogger.logger.error(e, "onWiFiScanFailed $e")
                    // When the exception has no message, e.message.toString() gives the text
                    // "null".
                    emitter.onError(NetworkScanFailed(e.message.toString(), true))
                }
            }
            Log.d(TAG, "Send Wi-Fi scan command to device")
            // A scan needs an established session. Otherwise initSession is started first, and the
            // scan follows once it is up.
            if (espDevice.isSessionEstablished) {
                espDevice.scanNetworks(listener)
            } else {
                // No session yet: establish it before scanning
                espDevice.initSession(object : ResponseListener {
                    override fun onSuccess(returnData: ByteArray?) = espDevice.scanNetworks(listener)
                    // A failed session setup goes through onWiFiScanFailed, so it is logged and
                    // reported as NetworkScanFailed like a failed scan.
                    override fun onFailure(e: Exception) = listener.onWiFiScanFailed(e)
                })
            }
        }
    }

    /**
     * Resolves the currently connected ESP device and checks that it belongs to the given onboarding device.
     */
    private fun getMatchingEspDevice(onboardingDevice: OnboardingDevice): Single<ESPDevice> {
        // Single.create runs the check again on every subscription, so the ESP device is read at
        // subscribe time, not when this method is called.
        return (
            Single.create<ESPDevice> { emitter ->
                val espDevice = espProvisionManager.espDevice
                if (espDevice != null) {
                    val transportType = espDevice.transportType
                    when (onboardingDevice) {
                        is SoftApOnboardingDevice ->
                            if (transportType == ESPConstants.TransportType.TRANSPORT_SOFTAP &&
                                espDevice.deviceName.equals(onboardingDevice.ssid.value, true)
                            ) emitter.onSuccess(espProvisionManager.espDevice)
                            else emitter.onError(CommunicationError("Not same device, expecting ${espProvisionManager.espDevice.deviceName}", false))
                        is BleOnboardingDevice ->
                            if (transportType == ESPConstants.TransportType.TRANSPORT_BLE &&
                                espDevice.bluetoothDevice?.address.equals(onboardingDevice.macAddress, true)
                            ) emitter.onSuccess(espProvisionManager.espDevice)
                            else emitter.onError(CommunicationError("Not same device, expecting ${espProvisionManager.espDevice.bluetoothDevice?.address}", false))
                    }
                } else {
                    // No ESP device at all is reported as a non-connected device.
                    emitter.onError(CommunicationError("Is device ${onboardingDevice.name} connected?", false))
                }
            }
        )
    }

    /**
     * Example: countryCode "NL", languageCode "nl" and zone Europe/Amsterdam give wifiCountry
     * "NL", locale "nl-NL" and ianaTimeZone "Europe/Amsterdam". posixTimeZone is whatever the IoT
     * service returns for that zone.
     */
    override fun prepareOnboardConfiguration(
        countryCode: String,
        languageCode: String,
        zoneId: ZoneId
    ): Single<PreparedOnboardingConfiguration> {
        return ioTServiceClient.convertTimeZone(
            TimeZoneFormat.IANA,
            TimeZoneFormat.POSIX,
            zoneId.toString()
        ).map { posixTimeZone ->
            PreparedOnboardingConfiguration(
                wifiCountry = countryCode,
                locale = "$languageCode-$countryCode",
                ianaTimeZone = zoneId.toString(),
                posixTimeZone = posixTimeZone
            )
        }
    }

    override fun sendOnboardingConfiguration(
        onboardingDevice: OnboardingDevice,
        countryCode: String,
        languageCode: String,
        zoneId: ZoneId
    ): Completable {
        // zip subscribes to all three sources and fails as soon as any one fails. If the
        // configuration reference is empty, the error is the DaNoConfigurationException given to
        // asSingle, and no device call is made.
        return Single.zip(
            fusionConfigurationRef.asSingle(DaNoConfigurationException()),
            getMatchingEspDevice(onboardingDevice),
            prepareOnboardConfiguration(countryCode, languageCode, zoneId)
        ) { fusion, espDevice, config -> espDevice to config.forDevice(fusion) }
            .flatMapCompletable { (espDevice, config) -> sendOnboardingConfiguration(onboardingDevice, espDevice, config) }
    }

    /**
     * This variant takes a configuration that is already prepared, so it skips the time zone
     * conversion call. It still needs the configuration reference for the IoT URL.
     */
    override fun sendOnboardingConfiguration(
        onboardingDevice: OnboardingDevice,
        config: PreparedOnboardingConfiguration
    ): Completable =
        fusionConfigurationRef.asSingle(DaNoConfigurationException())
            .zipWith(getMatchingEspDevice(onboardingDevice)) { fusion, espDevice -> espDevice to config.forDevice(fusion) }
            .flatMapCompletable { (espDevice, deviceConfig) -> sendOnboardingConfiguration(onboardingDevice, espDevice, deviceConfig) }

    /** The IoT URL of the configuration in use goes with the prepared configuration. */
    private fun PreparedOnboardingConfiguration.forDevice(fusion: FusionConfiguration) =
        DeviceOnboardingConfiguration(wifiCountry, locale, ianaTimeZone, posixTimeZone, fusion.awsIotDeviceControlUrl)

    /**
     * Maps the onboarding device to its transport, so the private send, status and info paths do
     * not need their own type checks.
     */
    private fun transportOf(onboardingDevice: OnboardingDevice): TransportLayer = when (onboardingDevice) {
        is SoftApOnboardingDevice -> deviceSoftApClient
        is BleOnboardingDevice -> deviceBleClient
    }

    private fun sendOnboardingConfiguration(onboardingDevice: OnboardingDevice, espDevice: ESPDevice, config: DeviceOnboardingConfiguration) =
        transportOf(onboardingDevice).sendOnboardingConfiguration(espDevice, config)

    /**
     * observeOn moves the completion or error signal onto the IO scheduler for downstream
     * subscribers.
     */
    override fun sendProvisionInput(input: DeviceProvisioningInput, onboardingDevice: OnboardingDevice): Completable {
        return getMatchingEspDevice(onboardingDevice)
            .flatMapCompletable { transportOf(onboardingDevice).sendProvisionInput(it, input) }
            .observeOn(SchedulerProvider.io)
    }

    override fun getProvisioningStatus(onboardingDevice: OnboardingDevice): Single<DeviceProvisioningStatus> {
        // A device that asks for proof of possession reports UNAUTHORIZED instead of failing.
        return getMatchingEspDevice(onboardingDevice).flatMap { transportOf(onboardingDevice).deviceStatus(it) }
            .map { it.asProvisioningStatus() }
            .onErrorResumeNext { handleProvisioningStatusError(it) }
    }

    override fun deviceStatus(onboardingDevice: OnboardingDevice): Single<DeviceStatus> {
        return getMatchingEspDevice(onboardingDevice).flatMap { transportOf(onboardingDevice).deviceStatus(it) }
    }

    override fun localDeviceInfo(onboardingDevice: OnboardingDevice): Single<LocalDeviceInfo> {
        return getMatchingEspDevice(onboardingDevice).flatMap { transportOf(onboardingDevice).deviceInfo(it) }
    }

    /**
     * Only a DeviceProvisioningError whose code is DEVICE_UNAUTHORIZED becomes the UNAUTHORIZED
     * status. Any other error comes back as Single.error with the same throwable.
     */
    fun handleProvisioningStatusError(error: Throwable): Single<DeviceProvisioningStatus> {
        return if (error is DeviceProvisioningError) {
            if (error.errorCode == DeviceOnboardingErrorCode.DEVICE_UNAUTHORIZED) {
                Single.just(DeviceProvisioningStatus.UNAUTHORIZED)
            } else {
                Single.error(error)
            }
        } else {
            Single.error(error)
        }
    }

    /**
     * Retries resubscribe the whole chain, including getMatchingEspDevice, with a constant delay.
     * They happen only for DeviceProvisioningError with DEVICE_UNAUTHORIZED; other errors end
     * polling at once. The fallback given to timeout is a CommunicationError with
     * DEVICE_POLL_PROVISIONING_STATUS_TIMEOUT. For example, with a 1 s delay and a 10 s timeout,
     * an unauthorized device is asked again about once a second until the timeout error replaces
     * the result.
     */
    override fun pollDeviceStatus(onboardingDevice: OnboardingDevice, delay: Duration, timeout: Duration): Single<DeviceStatus> {
        return deviceStatus(onboardingDevice)
            .retry(ConstantDelay(delay), shouldRetry = { error ->
                AppLogger.log("Polling retry with error -> $error")
                error is DeviceProvisioningError && error.errorCode == DeviceOnboardingErrorCode.DEVICE_UNAUTHORIZED
            })
            .timeout(timeout, Single.error(
                CommunicationError("Failed to get an authorized provisioning status within $timeout", true, DeviceOnboardingErrorCode.DEVICE_POLL_PROVISIONING_STATUS_TIMEOUT)
            ))
    }

    /**
     * getProvisioningStatus has already turned the unauthorized error into the UNAUTHORIZED value.
     * The map turns it back into an error so that retry can see it. Any other status is emitted at
     * once.
     */
    override fun pollForAnyAuthorizedProvisioningStatus(onboardingDevice: OnboardingDevice, delay: Duration, timeout: Duration): Single<DeviceProvisioningStatus> {
        return getProvisioningStatus(onboardingDevice)
            .map { if (it == DeviceProvisioningStatus.UNAUTHORIZED) throw DeviceProvisioningError("Device is not authorized yet", true, DeviceOnboardingErrorCode.DEVICE_UNAUTHORIZED) else it }
            .retry(ConstantDelay(delay), shouldRetry = { error ->
                AppLogger.log("Polling retry with error -> $error")
                error is DeviceProvisioningError && error.errorCode == DeviceOnboardingErrorCode.DEVICE_UNAUTHORIZED
            })
            .timeout(timeout, Single.error(
                CommunicationError("Failed to get an authorized provisioning status within $timeout", true, DeviceOnboardingErrorCode.DEVICE_POLL_PROVISIONING_STATUS_TIMEOUT)
            ))
    }

    /**
     * Before the device receives any credentials, it must match the ESP device held by the
     * provision manager.
     */
    override fun provisionDevice(
        onboardingDevice: OnboardingDevice,
        ssid: String,
        passPhrase: String?
    ): Single<ProvisionedOnboardingDevice> {
        return (
            getMatchingEspDevice(onboardingDevice)
                .flatMap {
                    provisionDevice(it, onboardingDevice, ssid, passPhrase)
                }
        )
    }

    private fun provisionDevice(
        espDevice: ESPDevice,
        onboardingDevice: OnboardingDevice,
        ssid: String,
        passPhrase: String?
    ): Single<ProvisionedOnboardingDevice> {
        return Single.create<ProvisionedOnboardingDevice> { emitter ->
            val listener = object : ProvisionListener {
                // Failures reported by the library are wrapped by fail as a CommunicationError
                // with code DEVICE_COMMUNICATION.
                override fun createSessionFailed(e: Exception) = fail(e)
                // Intermediate progress is published only on deviceEventSubject. The returned
                // Single emits once, on success or failure.
                override fun wifiConfigSent() = notifyEventWithId(onboardingDevice.id, Event.WIFI_CONFIG_SENT)
                override fun wifiConfigFailed(e: Exception) = fail(e)
                override fun wifiConfigApplied() = notifyEventWithId(onboardingDevice.id, Event.WIFI_CONFIG_APPLIED)
                override fun wifiConfigApplyFailed(e: Exception) = fail(e)
                override fun onProvisioningFailed(e: Exception) = fail(e)
                override fun provisioningFailedFromDevice(failureReason: ESPConstants.ProvisionFailureReason) {
                    // Failure reasons reported by the device itself go through toError instead of
                    // fail, so they keep their own error.
                    emitter.onError(failureReason.toError())
                }
                override fun deviceProvisioningSuccess() {
                    // PROVISIONED_TO_WIFI is published before the Single succeeds, so event
                    // subscribers see it before the caller's success handler runs.
                    notifyEventWithId(onboardingDevice.id, Event.PROVISIONED_TO_WIFI)
                    emitter.onSuccess(ProvisionedOnboardingDevice(onboardingDevice, SSID(ssid)))
                }
                private fun fail(e: Exception) {
                    emitter.onError(CommunicationError(e.message.toString(), false, DeviceOnboardingErrorCode.DEVICE_COMMUNICATION))
                }
            }
            // Credentials are sent only over an established session. Otherwise the session is set
            // up first, and the credentials are sent afterwards.
            if (espDevice.isSessionEstablished) {
                espDevice.provision(ssid, passPhrase, listener)
            } else {
                // No session yet: establish it before sending the credentials
                espDevice.initSession(object : ResponseListener {
                    override fun onSuccess(returnData: ByteArray?) = espDevice.provision(ssid, passPhrase, listener)
                    // A failed session setup goes through createSessionFailed, so it ends up as
                    // the same DEVICE_COMMUNICATION error.
                    override fun onFailure(e: Exception) = listener.createSessionFailed(e)
                })
            }
        }
    }

    /**
     * A disconnect for a device that does not match the held ESP device fails before anything is
     * disconnected.
     */
    override fun disconnect(onboardingDevice: OnboardingDevice, duration: Duration): Completable {
        return getMatchingEspDevice(onboardingDevice)
            .flatMapCompletable { disconnect(it, onboardingDevice, duration) }
    }

    private fun disconnect(espDevice: ESPDevice, onboardingDevice: OnboardingDevice, duration: Duration): Completable {
        // This part completes right after disconnectDevice returns. The merged
        // handleDisconnectEvent decides when the whole disconnect is finished.
        return Completable.create { emitter ->
            notifyEventWithId(onboardingDevice.id, Event.DISCONNECTING)
            // Closes the GATT connection of a BLE transport and drops the session, so the next
            // scan or provisioning call starts again through initSession.
            Log.e(TAG, "Disconnect device")
            espDevice.disconnectDevice()
            AppLogger.log("disconnect called on device")
            emitter.onComplete()
        }.doOnComplete {
            AppLogger.log("disconnect call complete")
            // For SoftAP, DISCONNECTED is posted here right after the call. For BLE, the wait
            // needs a DISCONNECTED event posted to deviceEventSubject some other way, such as
            // through publishEvent.
            if (onboardingDevice is SoftApOnboardingDevice) {
                AppLogger.log("Fake disconnect for SoftAP")
                notifyEventWithId(onboardingDevice.id, Event.DISCONNECTED)
            }
        }.observeOn(SchedulerProvider.io).mergeWith(
            handleDisconnectEvent(duration, onboardingDevice)
        )
    }

    private fun handleDisconnectEvent(duration: Duration, onboardingDevice: OnboardingDevice): Completable {
        // Only a DISCONNECTED event whose id equals the onboarding device id counts. The fallback
        // passed to timeout is a CommunicationError with DEVICE_DISCONNECT_TIMEOUT, which
        // firstOrError then reports as the failure.
        return deviceEventSubject
            .filter { it.id == onboardingDevice.id && it.event == Event.DISCONNECTED }
            .timeout(duration, Observable.error(
                CommunicationError("Failed to disconnect from device within specified time $duration", true, DeviceOnboardingErrorCode.DEVICE_DISCONNECT_TIMEOUT)
            ))
            .firstOrError()
            .doOnSuccess { AppLogger.log("Completed disconnect + $it") }
            .ignoreElement()
    }

    /**
     * Every state change in this class goes through here, so each one is logged and then pushed to
     * deviceEventSubject.
     */
    private fun notifyEventWithId(id: String, event: Event) {
        AppLogger.log("notifyEventWithId -> $id  $event")
        DeviceEvent(id, event).apply { deviceEventSubject.onNext(this) }
    }

    /**
     * Maps raw ESP event codes: 1 becomes CONNECTED, 2 and 3 become DISCONNECTED, and any other
     * code becomes UNKNOWN. UNKNOWN is still published.
     */
    private fun translateEspConnectEvent(event: Short): Event {
        return when {
            event == 2.toShort() -> Event.DISCONNECTED
            event == 3.toShort() -> Event.DISCONNECTED
            event == 1.toShort() -> Event.CONNECTED
            else -> Event.UNKNOWN
        }
    }

    /**
     * The raw code goes to espEventSource before translation, so subscribers of that source get
     * every code, including untranslated ones.
     */
    internal fun publishEvent(event: Short) {
        AppLogger.log("publishEvent -> $event")
        espEventSource.onNext(event)
        val translatedEvent = translateEspConnectEvent(event)
        AppLogger.log("publishEvent translated as $translatedEvent")
        // With no ESP device held, nothing reaches deviceEventSubject, and transports other than
        // SoftAP and BLE are ignored.
        espProvisionManager.espDevice?.apply {
            when (transportType) {
                // The event id is the string of String.hashCode of the device name, or of the
                // Bluetooth address for BLE. For example, "abc" gives "96354". Filters such as
                // handleDisconnectEvent match only when the onboarding device id has this same
                // form.
                ESPConstants.TransportType.TRANSPORT_SOFTAP -> notifyEventWithId(deviceName.hashCode().toString(), translatedEvent)
                ESPConstants.TransportType.TRANSPORT_BLE -> notifyEventWithId(bluetoothDevice.address.hashCode().toString(), translatedEvent)
                else -> {}
            }
        }
    }

    private companion object {
        /**
         * Log tag used for the Android Log calls in the scan and disconnect paths.
         */
        const val TAG = "ESPDevice"
    }
}
