/*
 * Maps a temporary provisioning claim response into TemporaryProvisionClaim. The certificate id
 * and PEM text are wrapped in value types, and the expiration passes through unchanged. The key
 * pair is handed to the injected KeyPairMapper, and the return type is inferred from the
 * constructor call.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.CertificateId
import com.philips.cl.daconnect.iot.model.CertificatePem
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim
import com.philips.cl.daconnect.iot.response.TemporaryProvisionClaimResponse

internal class TemporaryProvisionClaimMapper(
    private val keyPairMapper: KeyPairMapper,
) : Mappers.TemporaryProvisionClaimToDomain {
    override fun toDomainModel(value: TemporaryProvisionClaimResponse) =
        TemporaryProvisionClaim(
            certificateId = CertificateId(value.certificateId),
            keyPair = keyPairMapper.toDomainModel(value.keyPairResponse),
            certificatePem = CertificatePem(value.certificatePem),
            expiration = value.expiration,
        )
}
