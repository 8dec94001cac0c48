/*
 * Builds the appliance's provisioning input from three parts: the provision template name in the
 * stored provisional configuration, the temporary claim, and the pairing claim's thing name. It
 * then sends the input to the device held in onboarding storage through the device client. The
 * send runs in the holder's coroutine context and suspends until the client's Rx result completes.
 */
package provisioning

import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningInput
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.iot.model.PairingClaim
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim
import com.philips.cl.daconnect.uikit.data.repositories.device_provision_configuration.DeviceProvisionConfigurationRepository
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.send_provision_input.SendProvisionInput
import dispatchers.ContextHolder
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * Hands the connected appliance what it needs to register itself in the cloud: the provision
 * template of its model, the temporary claim's certificate and keys, and the thing name of the
 * pairing claim.
 */
class SendProvisionInputUseCase(
    private val provisionConfigurationRepository: DeviceProvisionConfigurationRepository,
    private val contextHolder: ContextHolder,
    private val onboardingDeviceStorage: Storage<OnboardingDevice>,
    private val deviceClient: DaIoTDeviceClient,
) : SendProvisionInput {

    override suspend operator fun invoke(temporaryProvisionClaim: TemporaryProvisionClaim, pairingClaim: PairingClaim) {
        // Throws IllegalStateException before any configuration is read or anything is sent when
        // storage holds no device.
        val device = checkNotNull(onboardingDeviceStorage.item) { "No appliance is connected" }
        val input = DeviceProvisioningInput(
            provisionConfigurationRepository.getStoredProvisionalConfiguration().provisionTemplateName,
            temporaryProvisionClaim,
            pairingClaim.thingName,
        )
        // await suspends until the client's result finishes and rethrows its error, so a failed
        // send reaches the caller of invoke.
        withContext(contextHolder.context) {
            deviceClient.sendProvisionInput(input, device).await()
        }
    }
}
