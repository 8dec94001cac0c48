/*
 * Converts IoT service responses into domain models, and kind says which response type input must
 * be. Kind 0 gives one DeviceInvitation and kind 4 a List of them from an array. Kind 1 gives a
 * PairingClaimState, kind 2 maps an array of DeviceResponse, kind 3 gives a
 * TemporaryProvisionClaim, and any other kind gives a DeviceMigration. Each branch reads its
 * mapper from client.mappers, so the client's mapper set must be ready before apply_2 is called.
 */
package app.callbacks2

import ap.o_2

import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.device_management.model.DeviceInvitation
import com.philips.cl.daconnect.device_management.model.DeviceInvitationId
import com.philips.cl.daconnect.iot.IoTServiceClient
import com.philips.cl.daconnect.iot.model.Application
import com.philips.cl.daconnect.iot.model.CertificateId
import com.philips.cl.daconnect.iot.model.CertificatePem
import com.philips.cl.daconnect.iot.model.DeviceMigration
import com.philips.cl.daconnect.iot.model.PairingClaimState
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim
import com.philips.cl.daconnect.iot.response.DeviceInvitationResponse
import com.philips.cl.daconnect.iot.response.DeviceMigrationResponse
import com.philips.cl.daconnect.iot.response.DeviceResponse
import com.philips.cl.daconnect.iot.response.PairingClaimStateResponse
import com.philips.cl.daconnect.iot.response.TemporaryProvisionClaimResponse

class DeviceResponseMapper(val client: IoTServiceClient, val kind: Int) : o_2 {
    override fun apply_2(input: Any): Any = when (kind) {
        0 -> with(input as DeviceInvitationResponse) {
            client.mappers.deviceInvitationMapper.value.let {
                // The raw id strings are wrapped in typed ids, and the other fields pass through
                // as they are.
                DeviceInvitation(DeviceInvitationId(id), code, DeviceId(deviceId), nickname, expiresAt)
            }
        }
        1 -> (input as PairingClaimStateResponse).let {
            PairingClaimState(
                ThingName(it.thingName),
                client.mappers.pairingClaimStateMapper.value.statusMapper.toDomainModel(it.statusResponse),
                if (it.deviceId.isNullOrEmpty()) null else DeviceId(it.deviceId)
            )
        }
        // The result is a List, not an array, and an empty array gives an empty list.
        2 -> (input as Array<DeviceResponse>)
            .map { client.mappers.deviceMapper.value.toDomainModel(it) }
        3 -> with(input as TemporaryProvisionClaimResponse) {
            client.mappers.temporaryProvisionClaimMapper.value.let {
                TemporaryProvisionClaim(
                    CertificateId(certificateId),
                    CertificatePem(certificatePem),
                    expiration,
                    it.keyPairMapper.toDomainModel(keyPairResponse)
                )
            }
        }
        4 -> (input as Array<DeviceInvitationResponse>)
            .map {
                with(client.mappers.deviceInvitationMapper.value) {
                    DeviceInvitation(DeviceInvitationId(it.id), it.code, DeviceId(it.deviceId), it.nickname, it.expiresAt)
                }
            }
        else -> with(input as DeviceMigrationResponse) {
            client.mappers.deviceMigrationMapper.value.let { mapper ->
                DeviceMigration(
                    Application(applicationResponse.appId),
                    devices.map { mapper.deviceMapper.toDomainModel(it) }
                )
            }
        }
    }
}
