/*
 * Contract for searching for SoftAP onboarding devices, as a stream bounded by a search config and
 * a duration, and for connecting to one of them. It extends TransportLayer, so one client also
 * offers device info, status and payload sends.
 */
package com.philips.cl.daconnect.device_management.softap

import com.philips.cl.daconnect.device_management.model.SoftApOnboardingDevice
import com.philips.cl.daconnect.device_management.transport.TransportLayer
import com.philips.cl.daconnect.iot.model.SoftAP
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlin.time.Duration

interface DeviceSoftApClient : TransportLayer {

    fun searchDevices(
        searchConfig: SoftAP.SearchConfig,
        duration: Duration
    ): Observable<SoftApOnboardingDevice>

    fun connectToDevice(deviceWrapper: SoftApOnboardingDevice): Single<Unit>
}
