/*
 * Contract for scanning devices of one onboarding type by name prefixes for a bounded duration.
 */
package com.philips.cl.daconnect.device_management

import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import io.reactivex.rxjava3.core.Observable
import kotlin.time.Duration

interface DeviceScanner<T : OnboardingDevice> {
    fun scanDevices(namePrefixes: List<String>, duration: Duration): Observable<T>
}
