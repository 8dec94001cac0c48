/*
 * Pairs the temporary provision claim with an optional pairing claim from one download.
 */
package app.onboarding2

import com.philips.cl.daconnect.iot.model.PairingClaim
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim

class DownloadDataResult(
    val temporaryProvisionClaim: TemporaryProvisionClaim,
    val pairingClaim: PairingClaim?
)
