package pairing

import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.iot.model.PairingClaim
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim
import com.philips.cl.daconnect.uikit.data.use_cases.create_pending_relationship.CreatePendingRelationship
import dispatchers.ContextHolder
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * Asks the cloud for a pairing claim on the certificate of the temporary provision claim, which
 * ties the appliance that will present that certificate to the signed-in user.
 */
class PairingCreator(
    private val serviceClient: DaIoTServiceClient,
    private val contextHolder: ContextHolder,
) : CreatePendingRelationship {

    override suspend operator fun invoke(claim: TemporaryProvisionClaim): PairingClaim =
        withContext(contextHolder.context) {
            serviceClient.createPairingClaim(claim.certificateId.value).await()
        }
}
