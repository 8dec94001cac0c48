/*
 * Turns home responses from the IoT client into domain models. Kind 0 expects one
 * HomeInvitationResponse and returns a HomeInvitation. Any other kind expects an array of
 * HomeResponse and returns a List of Home, in the order of the array.
 */
package app.callbacks2

import ap.o_2

import com.philips.cl.daconnect.iot.IoTServiceClient
import com.philips.cl.daconnect.iot.mappers.RoleMapper
import com.philips.cl.daconnect.iot.model.Home
import com.philips.cl.daconnect.iot.model.HomeId
import com.philips.cl.daconnect.iot.model.HomeInfo
import com.philips.cl.daconnect.iot.model.HomeInvitation
import com.philips.cl.daconnect.iot.model.HomeInvitationId
import com.philips.cl.daconnect.iot.response.HomeInvitationResponse
import com.philips.cl.daconnect.iot.response.HomeResponse

class HomeResponseMapper(val client: IoTServiceClient, val kind: Int) : o_2 {
    override fun apply_2(input: Any): Any = when (kind) {
        0 -> with(input as HomeInvitationResponse) {
            client.mappers.homeInvitationMapper.value.let {
                HomeInvitation(HomeInvitationId(id), code, HomeId(homeId), nickname, expiresAt)
            }
        }
        else -> (input as Array<HomeResponse>)
            .map { response ->
                client.mappers.homeMapper.value.let {
                    // The role comes from roleResponse through RoleMapper, while country, locale,
                    // name and timezone are passed to HomeInfo in that order.
                    Home(
                        HomeId(response.id),
                        RoleMapper.toRole(response.roleResponse),
                        HomeInfo(response.country, response.locale, response.name, response.timezone)
                    )
                }
            }
    }
}
