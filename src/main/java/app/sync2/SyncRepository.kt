/*
 * Builds request objects for the auth API, sends them through one of three injected sources, and
 * turns the responses into app models. The well-known configuration comes from authClient, guest
 * login goes through guestAuthClient and full login through loginClient. Each call stands alone,
 * so no call order is needed. Responses are cut down to what callers need: a guest token string,
 * or a token and profile ID pair.
 */
package app.sync2

import app.config.Country
import app.config.PhilipsLoginResult
import app.config.Space
import app.config.WellKnownConfiguration
import app.coroutines.TokenStore
import app.philips2.PhilipsGuestLoginParams
import app.philips2.PhilipsLoginParams
import values.ValueWrapper
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsGuestLoginRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsLoginRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsLoginRequestAttributes
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsLoginRequestData
import com.taltevio.jde.samba.data.remote.api.models.responses.WellKnownConfigurationResponse
import java.util.Locale
import java.io.IOException

// Calls the Philips auth API and maps its responses
class SyncRepository(
    private val loginClient: PhilipsAuthApiAuthSource,
    private val authClient: PhilipsAuthApiAuthSource,
    private val guestAuthClient: PhilipsAuthApiAuthSource,
    dependency: ValueWrapper,
    otherDependency: ValueWrapper,
    private val tokenStore: TokenStore,
) {

    /**
     * Fetches the raw configuration and returns it with its spaces flattened by country.
     */
    suspend fun fetchWellKnownConfig() = mapWellKnownResponse(authClient.fetchWellKnownConfiguration())

    /** Each space stands once for every country it serves, with the space's languages, so a country code finds its space. */
    private fun mapWellKnownResponse(response: WellKnownConfigurationResponse) = with(response) {
        // For example, a space listing countries "NL" and "BE" yields two Space entries with the
        // same spaceId. Each carries a Country built from its code, the country name shown in the
        // default locale, and the space's languages. A space with no countries adds nothing.
        WellKnownConfiguration(authorizationUrl, guestAuthorizationUrl, profileUrl, spaces.flatMap { space ->
            space.countries.map { code ->
                Space(space.spaceId, space.unitSystem, space.electricSystem, space.deviceRegion, space.backendBaseUrl,
                    space.identityProvider, Country(code, Locale("", code).displayCountry, space.languages, null))
            }
        })
    }

    @Throws(IOException::class)
    suspend fun loginAsGuest(params: PhilipsGuestLoginParams): String {
        val guestLoginRequest = PhilipsGuestLoginRequest(params.url, params.profileId)
        return with(guestAuthClient) {
            // The request's own url is also the call target, and only the response's token is
            // returned.
            guestLogin(guestLoginRequest.url, guestLoginRequest).token
        }
    }

    // Auth API functions
    suspend fun login2(philipsLoginParams: PhilipsLoginParams): PhilipsLoginResult {
        // userUUID fills both userUUID and email; the secondary user signs in as the external profile.
        val philipsLoginRequest = philipsLoginParams.run {
            PhilipsLoginRequest(
                PhilipsLoginRequestData(
                    PhilipsLoginRequestAttributes(
                        userUUID = userUUID,
                        token = token,
                        email = userUUID,
                        identityProvider = identityProvider,
                        spaceId = spaceId,
                        issuePlatformToken = issuePlatformToken,
                        externalProfileId = secondaryUserId,
                        guestProfileId = guestProfileId
                    )
                ),
                url = url
            )
        }

        // The request's url is passed separately as the call target, and the response is reduced
        // to its token and profile ID.
        return with(loginClient) {
            login(philipsLoginRequest.url, philipsLoginRequest).let { response ->
                PhilipsLoginResult(
                    token = response.data.attributes.token,
                    profileId = response.data.attributes.profileId
                )
            }
        }
    }
}
