package app.sync2

import app.brew2.DeviceCommandHandler
import app.config.PhilipsLoginResult
import app.coroutines.TokenStore
import app.core3.ConfigHolder
import app.philips2.PhilipsGuestLoginParams
import app.philips2.PhilipsLoginParams
import values.ValueWrapper
import animation.values.DeviceTasks
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsGuestLoginRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsLoginRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsLoginRequestAttributes
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsLoginRequestData
import java.io.IOException

// Calls the Philips auth API and maps its responses
class SyncRepository(
    private val loginClient: DeviceTasks,
    private val authClient: ConfigHolder,
    private val guestAuthClient: DeviceCommandHandler,
    private val wellKnownClient: DeviceTasks,
    dependency: ValueWrapper,
    otherDependency: ValueWrapper,
    private val tokenStore: TokenStore,
) {

    /**
     * The cast throws ClassCastException if the auth client's target is not a
     * PhilipsAuthApiAuthSource.
     */
    suspend fun fetchWellKnownConfig() =
        wellKnownClient.mapWellKnownResponse((authClient.target as PhilipsAuthApiAuthSource).fetchWellKnownConfiguration())

    /**
     * The annotation lets Java callers catch IOException, which Kotlin does not check.
     */
    @Throws(IOException::class)
    suspend fun loginAsGuest(params: PhilipsGuestLoginParams): String {
        val guestLoginRequest = PhilipsGuestLoginRequest(params.url, params.profileId)
        // The request's own url is passed as the endpoint, and only the token is returned.
        return with(guestAuthClient.target as PhilipsAuthApiAuthSource) {
            guestLogin(guestLoginRequest.url, guestLoginRequest).token
        }
    }

    // Auth API functions
    suspend fun login2(philipsLoginParams: PhilipsLoginParams): PhilipsLoginResult {
        // userUUID fills both applicationId and mobileInfUserId, and the privacy policy is always
        // sent as accepted.
        val philipsLoginRequest = philipsLoginParams.run {
            PhilipsLoginRequest(
                PhilipsLoginRequestData(
                    PhilipsLoginRequestAttributes(
                        applicationId = userUUID,
                        applicationToken = token,
                        mobileInfUserId = userUUID,
                        identityProvider = identityProvider,
                        spaceId = spaceId,
                        acceptedPrivacyPolicy = true,
                        upn = secondaryUserId,
                        profileId = guestProfileId
                    )
                ),
                baseUrl = url
            )
        }

        // Only the token and profileId are kept from the login response.
        return with(loginClient.target as PhilipsAuthApiAuthSource) {
            login(philipsLoginRequest.url, philipsLoginRequest).let { response ->
                PhilipsLoginResult(
                    token = response.data.attributes.token,
                    profileId = response.data.attributes.profileId
                )
            }
        }
    }
}
