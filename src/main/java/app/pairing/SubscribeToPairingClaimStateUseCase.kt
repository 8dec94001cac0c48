package app.pairing

import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.iot.model.PairingClaim
import com.philips.cl.daconnect.uikit.data.use_cases.subscribe_to_active_pairing_claim_state.SubscribeToActivePairingClaimState
import dispatchers.ContextHolder
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.await
import kotlin.time.Duration.Companion.minutes

/**
 * Subscribes to the state of an active pairing claim.
 *
 * @property ioTServiceClient  The DaIoTServiceClient SDK instance to initiate the subscribe
 * operation.
 * @property dispatchers  The coroutine context instance provides coroutine thread configuration.
 */
class SubscribeToPairingClaimStateUseCase(
    private val ioTServiceClient: DaIoTServiceClient,
    private val dispatchers: ContextHolder
): SubscribeToActivePairingClaimState {

    /**
     * @param claim  The PairingClaim instance representing the pairing to subscribe to.
     */
    override suspend fun invoke(claim: PairingClaim): Unit = withContext(dispatchers.context) {
        // Runs on the io context and suspends until the returned Rx completion finishes or fails;
        // the 4 minute timeout is handed to the client rather than enforced here.
        ioTServiceClient
            .subscribeToActivePairingClaimState(
                pairingClaimId = claim.id.value,
                duration = 4.minutes.inWholeMilliseconds,
            )
            .await()
    }
}
