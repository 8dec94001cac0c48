/*
 * Finds the stored thing name among the user's devices and reports readiness as a flow of
 * DeviceReadinessState values. A missing thing name or an unmatched device ends the flow with
 * Completed(null). When the active onboarding method asks to wait, DefaultOptions.instance comes
 * first, then remote device state is observed with retries. Any state or final failure yields
 * Completed with the device id.
 */
package onboarding.readiness

import com.philips.cl.daconnect.core.error.DeviceUnavailableException
import com.philips.cl.daconnect.device_control.remote.DaIoTRemoteControlClient
import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiDeviceScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.use_cases.get_onboarded_device_id.AwaitDeviceIsReady
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import logging.AppLogger
import readiness.DeviceReadinessState
import kotlin.time.Duration.Companion.seconds

class AwaitDeviceIsReadyImpl(
	private val serviceClient: DaIoTServiceClient,
	private val remoteControlClient: DaIoTRemoteControlClient,
	private val thingNameStorage: Storage<String>,
	private val activeOnBoardingStorage: Storage<UiDeviceScanOnBoardingMethod>
) : AwaitDeviceIsReady {
	override suspend fun invoke(): Flow<DeviceReadinessState> = flow<DeviceReadinessState> {
		val onboardedDeviceThingName = thingNameStorage.item

		// This is checked before the thing name, so a missing onboarding method throws even when
		// no thing name is stored.
		val deviceOnBoardingMethod = activeOnBoardingStorage.item
			?: throw NullPointerException("Active onboarding method not set!")

		if (onboardedDeviceThingName == null) {
			AppLogger.error("ThingName stored is not valid - Onboarded device ID is null")
			emit(Completed(null))
			return@flow
		}

		// Suspends until the Rx source delivers the device list; nothing here catches its errors,
		// so they fail the flow.
		val devices = serviceClient.userDevices.await()
		val onboardedDevice =
			devices.firstOrNull { thingNameStorage.item != null && it.thingName.value == onboardedDeviceThingName }

		when {
			onboardedDevice == null -> {
				AppLogger.error("No device is found with thingName = $onboardedDeviceThingName - Onboarded device ID is null")
				emit(Completed(null))
				return@flow
			}

			else -> AppLogger
				.debug("Onboarded device ID is ${onboardedDevice.id}")
		}

		when (deviceOnBoardingMethod.waitDeviceIsReady) {
			true -> {
				// Emitted once, before observation starts, so collectors receive it ahead of any
				// Completed.
				emit(DefaultOptions.instance)
				remoteControlClient
					.observeDeviceState(onboardedDevice)
					.asFlow()
					.retryWhen { cause, attempt ->
						AppLogger
							.debug("device is not ready yet...")
						// The delay runs before the decision, so even a cause that is not retried
						// waits 3 seconds first.
						delay(WAIT_DEVICE_FETCH_INTERVAL)
						// attempt counts from 0, so attempts 0 to 9 retry (10 retries). At attempt
						// 10 the delay still runs, which makes 11 delays of 3 s, or 33 s, before
						// the error passes on.
						cause is DeviceUnavailableException && attempt < WAIT_DEVICE_RETRIES
					}
					.catch {
						// Any error left after retrying, including a
						// non-DeviceUnavailableException cause, is swallowed and still reported as
						// Completed with the id; this@flow is needed because catch's receiver is
						// the inner collector.
						this@flow.emit(Completed(onboardedDevice.id.value))
					}
					.collect { deviceState ->
						// Any reported state means the device answers, so it is ready. Completed
						// can be emitted more than once if several states arrive.
						AppLogger
							.debug("Device is ready: $deviceState")
						emit(Completed(onboardedDevice.id.value))
					}
			}

			else ->
				emit(Completed(onboardedDevice.id.value))
		}
	}

	companion object {
		private const val WAIT_DEVICE_RETRIES: Long = 10L
		private val WAIT_DEVICE_FETCH_INTERVAL = 3.seconds
	}
}
