package com.philips.cl.daconnect.device_management.ble

import androidx.annotation.Keep
import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.device_management.transport.TransportLayer
import com.philips.cl.daconnect.iot.model.BLE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlin.time.Duration

/**
 * Interface for BLE searching with connection capabilities.
 */
@Keep
interface DeviceBleClient : TransportLayer {

    /**
     * Searches for BLE devices using the provided configuration.
     *
     * @param searchConfig The configuration defining search parameters
     * @param duration The maximum duration to scan for devices
     * @return An [Observable] that emits scan results for [BleOnboardingDevice] objects as they are discovered
     */
    fun searchDevices(searchConfig: BLE.SearchConfig, duration: Duration): Observable<BleOnboardingDevice>

    /**
     * Connects to the specified BLE device.
     *
     * @param device The [BleOnboardingDevice] to connect to
     * @return A [Single] that emits the device as soon as it is connected
     */
    fun connectToDevice(device: BleOnboardingDevice): Single<BleOnboardingDevice>
}
