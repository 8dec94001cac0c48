/*
 * Onboards a device over its own access point. Search hands one SSID prefix to the injected
 * scanner. Connecting joins that network through the ESP provisioning library and waits for the
 * next ESP connection event. Reading device info and status and sending the configuration or the
 * provisioning input all pass the caller's ESPDevice to one transport that the whole client
 * shares.
 */
package com.philips.cl.daconnect.device_management.softap

import com.espressif.provisioning.ESPConstants
import com.espressif.provisioning.ESPDevice
import com.espressif.provisioning.ESPProvisionManager
import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.device_management.DeviceScanner
import com.philips.cl.daconnect.device_management.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningInput
import com.philips.cl.daconnect.device_management.model.DeviceStatus
import com.philips.cl.daconnect.device_management.model.LocalDeviceInfo
import com.philips.cl.daconnect.device_management.model.SoftApOnboardingDevice
import com.philips.cl.daconnect.device_management.transport.TransportLayerImpl
import com.philips.cl.daconnect.iot.model.SoftAP
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Onboarding over the device's own access point: found by a Wi-Fi scan, reached over HTTP once
 * the phone is on that network, and spoken to with the same chunked messages as over BLE.
 */
internal class DeviceSoftApClientImpl(
    private val scanner: DeviceScanner<SoftApOnboardingDevice>,
    private val espProvisionManager: ESPProvisionManager,
    /** The ESP connection events (ESPConstants.EVENT_DEVICE_*) as the device client receives them. */
    private val connectionEvents: PublishSubject<Short>,
) : DeviceSoftApClient {

    /**
     * Built once per client, so every exchange with any device uses this one transport; the 256
     * and the five-second duration are passed to it as they stand.
     */
    private val transport = TransportLayerImpl(256, 5.toDuration(DurationUnit.SECONDS))

    /**
     * Only the search config's SSID prefix is passed, as a one-element list; which networks match
     * and when the stream ends are up to the scanner.
     */
    override fun searchDevices(searchConfig: SoftAP.SearchConfig, duration: Duration): Observable<SoftApOnboardingDevice> =
        scanner.scanDevices(listOf(searchConfig.ssidPrefix), duration)

    override fun connectToDevice(deviceWrapper: SoftApOnboardingDevice): Single<Unit> {
        // Takes only the first connection event published after subscription:
        // EVENT_DEVICE_CONNECTED completes, and any other event fails with DEVICE_CONNECT_FAILED.
        // A PublishSubject does not replay, so an event sent before this subscribes is not seen.
        val connect = connectionEvents.firstOrError().flatMapCompletable { event ->
            if (event == ESPConstants.EVENT_DEVICE_CONNECTED) Completable.complete()
            else Completable.error(CommunicationError("Failed to connect to ${deviceWrapper.name}", true, DeviceOnboardingErrorCode.DEVICE_CONNECT_FAILED))
        }
        // The ESP device is created for SoftAP transport with SECURITY_1 and is named after the
        // scanned SSID before it is asked to join; subscribeOn(io) keeps this off the caller's
        // thread.
        val reach = Completable.fromAction {
            espProvisionManager
                .createESPDevice(ESPConstants.TransportType.TRANSPORT_SOFTAP, ESPConstants.SecurityType.SECURITY_1)
                .apply { deviceName = deviceWrapper.ssid.value }
                .connectWiFiDevice()
        }.subscribeOn(Schedulers.io())
        // mergeArray subscribes connect before reach, so the event listener is in place before the
        // join starts. Unit is emitted only after both have completed, and the first error from
        // either one fails the result.
        return Completable.mergeArray(connect, reach).toSingleDefault(Unit)
    }

    /**
     * From here on every call hands the given ESPDevice to the transport unchanged; this class
     * adds no state or checks of its own.
     */
    override fun deviceInfo(espDevice: ESPDevice): Single<LocalDeviceInfo> = transport.deviceInfo(espDevice)

    override fun deviceStatus(espDevice: ESPDevice): Single<DeviceStatus> = transport.deviceStatus(espDevice)

    override fun sendOnboardingConfiguration(espDevice: ESPDevice, configuration: DeviceOnboardingConfiguration): Completable =
        transport.sendOnboardingConfiguration(espDevice, configuration)

    override fun sendProvisionInput(espDevice: ESPDevice, provisioningInput: DeviceProvisioningInput): Completable =
        transport.sendProvisionInput(espDevice, provisioningInput)
}
