/*
 * Calling it suspends, and the returned Flow of DeviceReadinessState must then still be collected.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.get_onboarded_device_id

import kotlinx.coroutines.flow.Flow
import readiness.DeviceReadinessState

interface AwaitDeviceIsReady {

    suspend operator fun invoke(): Flow<DeviceReadinessState>
}
