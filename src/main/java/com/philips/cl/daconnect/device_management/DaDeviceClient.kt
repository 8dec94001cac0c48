package com.philips.cl.daconnect.device_management

import adapters.ObserverAdapter
import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.util.Log
import androidx.annotation.Keep
import binding.ViewBindingProperty
import callbacks.ProvisioningCallback
import com.philips.cl.daconnect.core.ISO3166Alpha2
import com.philips.cl.daconnect.core.ISO639Alpha2
import com.philips.cl.daconnect.core.TimeZoneFormat
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.core.error.DeviceProvisioningError
import com.philips.cl.daconnect.device_management.ble.DeviceBleClient
import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.device_management.model.DeviceEvent
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningInput
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus
import com.philips.cl.daconnect.device_management.model.DeviceStatus
import com.philips.cl.daconnect.device_management.model.Event
import com.philips.cl.daconnect.device_management.model.LocalDeviceInfo
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.device_management.model.PreparedOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.SoftApOnboardingDevice
import com.philips.cl.daconnect.device_management.softap.DeviceSoftApClient
import com.philips.cl.daconnect.extensions.asSingle
import com.philips.cl.daconnect.extensions.model.ConstantDelay
import com.philips.cl.daconnect.extensions.retry
import com.philips.cl.daconnect.extensions.timeout
import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.iot.model.BLE
import com.philips.cl.daconnect.iot.model.SoftAP
import app.brew2.DeviceCommandHandler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.ZoneId
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import logging.AppLogger
import app.onboarding3.ConfigSendStep
import app.onboarding3.DeviceQuery
import app.onboarding3.OnboardingException
import app.onboarding3.OnboardingStep2
import app.onboarding3.ProvisioningStatusMapper
import app.onboarding3.WifiScanCallback
import provisioning.ComponentHolder
import provisioning.EspProvisionManager
import provisioning.TransportType
import provisioning.WifiAp
import schedulers.SchedulerProvider
import settings.RalviTecViewModel
import subjects.DeviceEventSubject
import subjects.EspEventSource
import animation.values.DeviceTasks
import transport.GattTransport

@Keep
class DaDeviceClient internal constructor(
    private val fusionConfigurationRef: AtomicReference<FusionConfiguration?>,
    @JvmField val deviceBleClient: DeviceBleClient,
    private val espEventSource: EspEventSource,
    private val espProvisionManager: EspProvisionManager,
    @JvmField val deviceSoftApClient: DeviceSoftApClient,
    private val ioTServiceClient: DaIoTServiceClient
) : DaIoTDeviceClient {

    @JvmField
    val deviceEventSubject = DeviceEventSubject(DeviceEvent("", Event.UNKNOWN))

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
    override fun connectToDevice(device: OnboardingDevice): Single<ComponentHolder> {
        // CONNECTING is emitted when the call is made, before subscription, so it is emitted even
        // if nobody subscribes.
        deviceEventSubject.onNext(DeviceEvent(device.id, Event.CONNECTING))
        return when (device) {
            is SoftApOnboardingDevice -> deviceSoftApClient.connectToDevice(device)
            is BleOnboardingDevice -> deviceBleClient.connectToDevice(device)
        }.doOnSuccess(OnboardingStep2(this, 0))
    }

    override fun searchForAvailableNetworks(onboardingDevice: OnboardingDevice): Single<List<WifiAp>> {
        return getMatchingEspDevice(onboardingDevice).flatMap { searchForAvailableNetworks(it) }
    }

    private fun searchForAvailableNetworks(espDevice: ComponentHolder): Single<List<WifiAp>> {
        return Single.create<List<WifiAp>> { emitter ->
            val listener = WifiScanCallback(emitter)
            Log.d(ComponentHolder.TAG, "Send Wi-Fi scan command to device")
            // The listener is set before the scan starts, so results that come back at once are
            // not missed.
            espDevice.wifiScanListener = listener
            val session = espDevice.session
            // A scan needs an established session. Otherwise initSession is started with the same
            // listener, so the scan result still reaches this emitter.
            if (session != null && session.isEstablished) {
                espDevice.startWifiScan()
            } else {
                // No session yet: establish it before scanning
                espDevice.initSession(ObserverAdapter(espDevice, 28, listener, false))
            }
        }
    }

    /**
     * Resolves the currently connected ESP device and checks that it belongs to the given onboarding device.
     */
    private fun getMatchingEspDevice(onboardingDevice: OnboardingDevice): Single<ComponentHolder> {
        return RalviTecViewModel.wrapSingle(
            Single.create<ComponentHolder> { emitter ->
                val espDevice = espProvisionManager.espDevice
                // The device is read once here, but success and the error message read
                // espProvisionManager.espDevice again. That can differ if it changes in between.
                if (espDevice != null) {
                    val transportType = espDevice.transportType
                    when (onboardingDevice) {
                        is SoftApOnboardingDevice ->
                            if (transportType == TransportType.TRANSPORT_SOFTAP &&
                                espDevice.softAPTransport.ssid.equals(onboardingDevice.ssid, true)
                            ) emitter.onSuccess(espProvisionManager.espDevice)
                            else emitter.onError(CommunicationError("Not same device, expecting ${espProvisionManager.espDevice.softAPTransport.ssid}", false))
                        is BleOnboardingDevice ->
                            if (transportType == TransportType.TRANSPORT_BLE &&
                                espDevice.bLETransport.address.equals(onboardingDevice.macAddress, true)
                            ) emitter.onSuccess(espProvisionManager.espDevice)
                            else emitter.onError(CommunicationError("Not same device, expecting ${espProvisionManager.espDevice.bLETransport.address}", false))
                    }
                } else {
                    // No ESP device is connected at all.
                    emitter.onError(CommunicationError("Is device ${onboardingDevice.name} connected?", false))
                }
            }
        )
    }

    override fun prepareOnboardConfiguration(
        countryCode: ISO3166Alpha2,
        languageCode: ISO639Alpha2,
        zoneId: ZoneId
    ): Single<PreparedOnboardingConfiguration> {
        // The IANA zone id from zoneId.toString() is converted to POSIX form for the device. The
        // original ZoneId is kept as iotTimeZone.
        return ioTServiceClient.convertTimeZone(
            TimeZoneFormat.IANA,
            TimeZoneFormat.POSIX,
            zoneId.toString()
        ).map { prepared ->
            PreparedOnboardingConfiguration(
                countryCode = countryCode,
                languageCode = languageCode,
                timeZone = prepared.value,
                iotTimeZone = zoneId
            )
        }
    }

    override fun sendOnboardingConfiguration(
        onboardingDevice: OnboardingDevice,
        countryCode: ISO3166Alpha2,
        languageCode: ISO639Alpha2,
        zoneId: ZoneId
    ): Completable {
        // All three sources must succeed before the configuration is sent; the first error fails
        // the whole Completable. A missing FusionConfiguration gives DaNoConfigurationException.
        return Single.zip(
            fusionConfigurationRef.asSingle(DaNoConfigurationException()),
            getMatchingEspDevice(onboardingDevice),
            prepareOnboardConfiguration(countryCode, languageCode, zoneId),
            ProvisioningStatusMapper.combineOnboardingInputs
        ).flatMapCompletable(ConfigSendStep(this, 0))
    }

    override fun sendOnboardingConfiguration(
        onboardingDevice: OnboardingDevice,
        config: PreparedOnboardingConfiguration
    ): Completable =
        fusionConfigurationRef.asSingle(DaNoConfigurationException())
            .zipWith(getMatchingEspDevice(onboardingDevice), DeviceTasks(config, 27))
            .flatMapCompletable(OnboardingStep2(this, 2))

    override fun sendProvisionInput(input: DeviceProvisioningInput, onboardingDevice: OnboardingDevice): Completable {
        return getMatchingEspDevice(onboardingDevice)
            .flatMapCompletable(ViewBindingProperty(onboardingDevice, 27, this, input))
            .observeOn(SchedulerProvider.io)
    }

    override fun getProvisioningStatus(onboardingDevice: OnboardingDevice): Single<DeviceProvisioningStatus> {
        return getMatchingEspDevice(onboardingDevice).flatMap(DeviceQuery(onboardingDevice, this, 1))
    }

    override fun deviceStatus(onboardingDevice: OnboardingDevice): Single<DeviceStatus> {
        return getMatchingEspDevice(onboardingDevice).flatMap(DeviceQuery(onboardingDevice, this, 0))
    }

    override fun localDeviceInfo(onboardingDevice: OnboardingDevice): Single<LocalDeviceInfo> {
        return getMatchingEspDevice(onboardingDevice).flatMap(DeviceQuery(onboardingDevice, this, 2))
    }

    /**
     * Only DEVICE_UNAUTHORIZED becomes a successful UNAUTHORIZED status. Every other error,
     * provisioning or not, is passed on unchanged.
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

    override fun pollDeviceStatus(onboardingDevice: OnboardingDevice, delay: Duration, timeout: Duration): Single<DeviceStatus> {
        return deviceStatus(onboardingDevice)
            .retry(ConstantDelay(delay), predicate = { error ->
                AppLogger.log("Polling retry with error -> $error")
                error is DeviceProvisioningError && error.errorCode == DeviceOnboardingErrorCode.DEVICE_UNAUTHORIZED
            })
            .timeout(timeout, Single.error(
                CommunicationError("Failed to get an authorized provisioning status within $timeout", true, DeviceOnboardingErrorCode.DEVICE_POLL_PROVISIONING_STATUS_TIMEOUT)
            ))
    }

    override fun pollForAnyAuthorizedProvisioningStatus(onboardingDevice: OnboardingDevice, delay: Duration, timeout: Duration): Single<DeviceProvisioningStatus> {
        return getProvisioningStatus(onboardingDevice)
            .map(ProvisioningStatusMapper(4))
            .retry(ConstantDelay(delay), predicate = { error ->
                AppLogger.log("Polling retry with error -> $error")
                error is OnboardingException || (error is DeviceProvisioningError && error.errorCode == DeviceOnboardingErrorCode.DEVICE_UNAUTHORIZED)
            })
            .timeout(timeout, Single.error(
                CommunicationError("Failed to get an authorized provisioning status within $timeout", true, DeviceOnboardingErrorCode.DEVICE_POLL_PROVISIONING_STATUS_TIMEOUT)
            ))
    }

    override fun provisionDevice(
        onboardingDevice: OnboardingDevice,
        ssid: String,
        passPhrase: String
    ): Single<Event> {
        return RalviTecViewModel.wrapSingle(
            getMatchingEspDevice(onboardingDevice)
                .flatMap {
                    provisionDevice(it, onboardingDevice, ssid, passPhrase)
                }
        )
    }

    private fun provisionDevice(
        espDevice: ComponentHolder,
        onboardingDevice: OnboardingDevice,
        ssid: String,
        passPhrase: String
    ): Single<Event> {
        return Single.create<Event> { emitter ->
            val listener = ProvisioningCallback(emitter, this, onboardingDevice, ssid, 22)
            // The listener is set before the provisioning or session call starts, so early
            // callbacks can reach it.
            espDevice.provisionListener = listener
            val session = espDevice.session
            // Credentials are sent only over an established session. Otherwise the session is set
            // up first, and the outer callback carries ssid and passPhrase to send afterwards.
            if (session != null && session.isEstablished) {
                espDevice.provisionDevice(ssid, passPhrase, listener)
            } else {
                // No session yet: establish it before sending the credentials
                espDevice.initSession(ProvisioningCallback(espDevice, ssid, passPhrase, listener, 25))
            }
        }
    }

    override fun disconnect(onboardingDevice: OnboardingDevice, duration: Duration): Completable {
        return getMatchingEspDevice(onboardingDevice)
            .flatMapCompletable { disconnect(it, onboardingDevice, duration) }
    }

    private fun disconnect(espDevice: ComponentHolder, onboardingDevice: OnboardingDevice, duration: Duration): Completable {
        return Completable.create { emitter ->
            notifyEventWithId(onboardingDevice.id, Event.DISCONNECTING)
            // Close the GATT connection of a BLE transport and drop the session
            val transport = espDevice.transport
            if (transport is GattTransport) {
                Log.e(GattTransport.TAG, "Disconnect device")
                val gatt: BluetoothGatt? = transport.gatt
                if (gatt != null) {
                    gatt.disconnect()
                    // The connection is closed and the field cleared only when gatt is non-null,
                    // so a second disconnect skips this block.
                    transport.gatt.close()
                    transport.gatt = null
                }
            }
            // The session is cleared, so the next scan or provisioning call starts again through
            // initSession.
            espDevice.session = null
            espDevice.cleanUp()
            AppLogger.log("disconnect called on device")
            emitter.onComplete()
        }.doOnComplete {
            AppLogger.log("disconnect call complete")
            // SoftAP teardown produces no disconnect callback, so DISCONNECTED is emitted here.
            // This lets handleDisconnectEvent complete instead of timing out.
            if (onboardingDevice is SoftApOnboardingDevice) {
                AppLogger.log("Fake disconnect for SoftAP")
                notifyEventWithId(onboardingDevice.id, Event.DISCONNECTED)
            }
        }.observeOn(SchedulerProvider.io).mergeWith(
            handleDisconnectEvent(duration, onboardingDevice)
        )
    }

    /**
     * Waits for the first device event that passes the filter. If none arrives within duration, it
     * fails with DEVICE_DISCONNECT_TIMEOUT.
     */
    private fun handleDisconnectEvent(duration: Duration, onboardingDevice: OnboardingDevice): Completable {
        return deviceEventSubject
            .filter(DeviceCommandHandler(onboardingDevice, 21))
            .timeout(duration, Observable.error(
                CommunicationError("Failed to disconnect from device within specified time $duration", true, DeviceOnboardingErrorCode.DEVICE_DISCONNECT_TIMEOUT)
            ))
            .firstOrError()
            .flatMapCompletable(ProvisioningStatusMapper.ignoreEvent)
    }

    private fun notifyEventWithId(id: String, event: Event) {
        AppLogger.log("notifyEventWithId -> $id  $event")
        DeviceEvent(id, event).apply { deviceEventSubject.onNext(this) }
    }

    private fun translateEspConnectEvent(event: Short): Event {
        return when {
            // Codes 2 and 3 both map to DISCONNECTED and 1 to CONNECTED; any other code, including
            // 0, becomes UNKNOWN instead of failing.
            event == 2.toShort() -> Event.DISCONNECTED
            event == 3.toShort() -> Event.DISCONNECTED
            event == 1.toShort() -> Event.CONNECTED
            else -> Event.UNKNOWN
        }
    }

    internal fun publishEvent(event: Short) {
        AppLogger.log("publishEvent -> $event")
        // The raw code goes to espEventSource before translation, so its listeners also see codes
        // that become UNKNOWN.
        espEventSource.onNext(event)
        val translatedEvent = translateEspConnectEvent(event)
        AppLogger.log("publishEvent translated as $translatedEvent")
        // With no current ESP device, the raw code still reaches espEventSource but no DeviceEvent
        // is emitted.
        espProvisionManager.espDevice?.apply {
            when (transportType) {
                // The event id is the SoftAP SSID's hashCode as a decimal string, so subscribers
                // can match it only if the device id was built the same way. The hash is
                // case-sensitive, unlike the SSID check in getMatchingEspDevice.
                TransportType.TRANSPORT_SOFTAP -> notifyEventWithId(softAPTransport.ssid.hashCode().toString(), translatedEvent)
                // Same rule for BLE: the id is the hashCode of the transport address, so an
                // address with different letter case gives a different id.
                TransportType.TRANSPORT_BLE -> notifyEventWithId(bLETransport.address.hashCode().toString(), translatedEvent)
                else -> {}
            }
        }
    }
}
