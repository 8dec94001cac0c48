/*
 * Sends an onboarding configuration to a device in two awaited steps. The device client first
 * prepares a configuration from the configured locale's country and language codes and its time
 * zone, then sends that prepared result to the device. Both steps run in the context from the
 * dispatcher holder, one after the other.
 */
package app.onboarding5

import com.philips.cl.daconnect.core.models.CountryCode
import com.philips.cl.daconnect.core.models.LanguageCode
import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.uikit.data.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.uikit.data.use_cases.send_onboarding_configuration.SendOnboardingConfiguration
import dispatchers.ContextHolder
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * Prepares an onboarding configuration from the configured locale and time zone
 * and sends it to the given device.
 */
class OnboardingSender(
    private val dispatcherProvider: ContextHolder,
    private val deviceClient: DaIoTDeviceClient,
    private val deviceOnboardingConfiguration: DeviceOnboardingConfiguration,
) : SendOnboardingConfiguration {

    override suspend fun invoke(device: OnboardingDevice) {
        withContext(dispatcherProvider.context) {
            val preparedOnboardingConfiguration = deviceClient.prepareOnboardConfiguration(
                CountryCode(deviceOnboardingConfiguration.locale.country).value,
                LanguageCode(deviceOnboardingConfiguration.locale.language).value,
                deviceOnboardingConfiguration.timeZone.toZoneId()
            ).await()
            // The send starts only after preparation has completed, because it needs the prepared
            // configuration.
            deviceClient
                .sendOnboardingConfiguration(
                    device,
                    preparedOnboardingConfiguration
                ).await()

        }
    }
}
