/*
 * Converts device, pairing claim or home invitation responses into domain models, choosing by the
 * constructor's type. Devices go through the client's device mapper, a pairing claim's status goes
 * through its status mapper, and invitations are copied field by field.
 */
package app.callbacks2

import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.iot.IoTServiceClient
import com.philips.cl.daconnect.iot.model.HomeId
import com.philips.cl.daconnect.iot.model.HomeInvitation
import com.philips.cl.daconnect.iot.model.HomeInvitationId
import com.philips.cl.daconnect.iot.model.PairingClaim
import com.philips.cl.daconnect.iot.model.PairingClaimId
import com.philips.cl.daconnect.iot.model.Status
import com.philips.cl.daconnect.iot.response.DeviceResponse
import com.philips.cl.daconnect.iot.response.HomeInvitationResponse
import com.philips.cl.daconnect.iot.response.PairingClaimResponse
import functional.Mapper

class ResponseModelMapper(private val iotServiceClient: IoTServiceClient,private val type : Int) : Mapper<Any, Any> {

    private companion object{
        const val ARRAY_DEVICE = 0
        const val PAIRING_CLAIM = 1
    }

    /**
     * Type 0 and the default branch expect arrays and return lists, while type 1 returns a single
     * PairingClaim; an input of the wrong kind makes the cast throw.
     */
    override fun apply(modelResponse: Any): Any {
        return when(type){
            ARRAY_DEVICE -> {
                (modelResponse as Array<DeviceResponse>).map {
                    iotServiceClient.mappers.deviceMapper.value.toDomainModel(it)
                }
            }
            PAIRING_CLAIM -> {
                 (modelResponse as PairingClaimResponse).run {
                     // The status mapper's result is cast to Status, so any other result type
                     // throws here.
                     PairingClaim(
                         id = PairingClaimId(this.id),
                         thingName = ThingName(this.thingName),
                         status = iotServiceClient.mappers.pairingClaimMapper.value.statusMapper.toDomainModel(
                             this.statusResponse
                         ) as Status
                     )
                 }
            }
            else -> {
                (modelResponse as Array<HomeInvitationResponse>).map {
                    // Any type other than 0 and 1 reads the input as home invitations; the mapper
                    // is only the run receiver, and homeId is passed through HomeId before its
                    // value is stored.
                    iotServiceClient.mappers.homeInvitationMapper.value.run {
                        HomeInvitation(
                            id = HomeInvitationId( it.id),
                            code = it.code,
                            nickname = it.nickname,
                            expiresAt = it.expiresAt,
                            homeId = HomeId( it.homeId).value
                        )
                    }
                }
            }
        }
    }
}
