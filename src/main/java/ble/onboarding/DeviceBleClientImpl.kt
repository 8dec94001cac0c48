/*
 * Implements the BLE device client on top of a scanner, the ESP provisioning manager and one
 * shared transport layer. Searching is handed to the scanner. connectToDevice starts an ESP BLE
 * connection on an IO thread and takes its outcome from the first value on connectionEvents. That
 * subject has to be fed by whoever receives the ESP connection callbacks, since this class only
 * reads it. Device info, status and both sends then go through the transport with an ESPDevice.
 */
package ble.onboarding

import app.scanning.BleDeviceScanner

import com.espressif.provisioning.ESPConstants
import com.espressif.provisioning.ESPDevice
import com.espressif.provisioning.ESPProvisionManager
import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.device_management.ble.DeviceBleClient
import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.device_management.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningInput
import com.philips.cl.daconnect.device_management.model.DeviceStatus
import com.philips.cl.daconnect.device_management.model.LocalDeviceInfo
import com.philips.cl.daconnect.device_management.transport.TransportLayerImpl
import com.philips.cl.daconnect.iot.model.BLE

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * connectionEvents is a PublishSubject, so it does not replay: an event published before
 * connectToDevice subscribes never reaches it.
 */
internal class DeviceBleClientImpl(
    private val scanner: BleDeviceScanner,
    private val espProvisionManager: ESPProvisionManager,
    /** The ESP connection events (ESPConstants.EVENT_DEVICE_*) as the device client receives them. */
    private val connectionEvents: PublishSubject<Short>
) : DeviceBleClient {

    /**
     * Built once per client, so every query and send below shares this one transport instance.
     */
    private val transport: TransportLayerImpl = TransportLayerImpl(
        256,
        5.toDuration(DurationUnit.SECONDS)
    )

    /**
     * mergeArray fails as soon as either branch fails, so a non-connected event or an exception
     * during discovery ends the attempt. After the fifth failure that error reaches the
     * subscriber.
     */
    override fun connectToDevice(
        device: BleOnboardingDevice
    ): Single<BleOnboardingDevice> {

        // This completes once connectBLEDevice returns, while the link state itself arrives
        // separately through connectionEvents, which connect waits on.
        val discoverServices = Completable.fromAction {
            espProvisionManager
                .createESPDevice(ESPConstants.TransportType.TRANSPORT_BLE, ESPConstants.SecurityType.SECURITY_1)
                .connectBLEDevice(device.bluetoothDevice, device.parcelUuid.toString())
        }.subscribeOn(Schedulers.io())

        // Completes on the first connection event if it says connected, fails otherwise.
        val connect = connectionEvents.firstOrError().flatMapCompletable { event ->
            if (event == ESPConstants.EVENT_DEVICE_CONNECTED) Completable.complete()
            else Completable.error(CommunicationError("Failed to connect to ${device.name}", true, DeviceOnboardingErrorCode.DEVICE_CONNECT_FAILED))
        }

        // The connection events are listened to before discovery starts, so none is missed.
        // retry(4) resubscribes the whole chain, so there are up to 5 attempts, each starting
        // again from discovery. The same device passed in is emitted on the main thread.
        return Completable.mergeArray(connect, discoverServices)
            .retry(4)
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(Single.just(device))
    }

    /**
     * Queries and sends are handed unchanged to the shared transport.
     */
    override fun deviceInfo(espDevice: ESPDevice): Single<LocalDeviceInfo> {
        return transport.deviceInfo(espDevice)
    }

    override fun deviceStatus(espDevice: ESPDevice): Single<DeviceStatus> {
        return transport.deviceStatus(espDevice)
    }

    override fun sendOnboardingConfiguration(
        espDevice: ESPDevice,
        configuration: DeviceOnboardingConfiguration
    ): Completable {
        return transport.sendOnboardingConfiguration(espDevice, configuration)
    }

    override fun sendProvisionInput(
        espDevice: ESPDevice,
        provisioningInput: DeviceProvisioningInput
    ): Completable {
        return transport.sendProvisionInput(espDevice, provisioningInput)
    }

    override fun searchDevices(
        searchConfig: BLE.SearchConfig,
        timeout: Duration
    ): Observable<BleOnboardingDevice> {
        // Only the name prefixes from the search config reach the scanner, along with the timeout.
        // The scanner's Observable is returned as it is.
        return scanner.scanDevices(
            searchConfig.namePrefixes,
            timeout
        )
    }
}
