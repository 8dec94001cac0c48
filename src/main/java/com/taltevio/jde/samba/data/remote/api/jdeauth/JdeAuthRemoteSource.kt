/*
 * Implements JdeAuthSource on top of PlainJsonApiService. Each method unpacks the fields of its
 * request object into named arguments of the matching service call, and runs that call inside
 * retrofitToApiSourceError inherited from BaseApiSource. The calls cover requesting a device code,
 * polling its verification status, logging in, refreshing a token and fetching user info. Polling
 * and login both return JdeLoginResponse, so either path yields the same result type to the
 * caller.
 */
package com.taltevio.jde.samba.data.remote.api.jdeauth

import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginRequest
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginResponse
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeRefreshTokenRequest
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeRefreshTokenResponse
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.UserInfoRequest
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.UserInfoResponse
import com.taltevio.jde.samba.data.remote.api.models.requests.DeviceCodeRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PollForVerificationStatusRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.DeviceCodeResponse
import com.taltevio.jde.samba.data.remote.api.shared.BaseApiSource

class JdeAuthRemoteSource(private val apiService: PlainJsonApiService) : BaseApiSource(),
    JdeAuthSource {

    override suspend fun requestDeviceCode(request: DeviceCodeRequest): DeviceCodeResponse =
        retrofitToApiSourceError {
            // Inside with(request), responseType, clientId and scopes resolve to the request's
            // properties. The named arguments keep same-typed parameters from being swapped if the
            // service signature is reordered.
            with(request) {
                apiService.requestDeviceCode(
                    responseType = responseType,
                    clientId = clientId,
                    scopes = scopes
                )
            }
        }

    override suspend fun pollForVerificationStatus(request: PollForVerificationStatusRequest): JdeLoginResponse =
        retrofitToApiSourceError {
            // The request's code is forwarded unchanged together with the same client fields used
            // for the device-code call.
            with(request) {
                apiService.pollForVerificationStatus(
                    responseType = responseType,
                    clientId = clientId,
                    code = code
                )
            }
        }

    override suspend fun refreshToken(request: JdeRefreshTokenRequest): JdeRefreshTokenResponse =
        retrofitToApiSourceError {
            // The grantType comes from the request object, so this class does not fix which grant
            // the refresh call uses.
            with(request) {
                apiService.refreshToken(
                    refreshToken = refreshToken,
                    clientId = clientId,
                    grantType = grantType
                )
            }
        }

    override suspend fun login(request: JdeLoginRequest): JdeLoginResponse =
        retrofitToApiSourceError {
            with(request) {
                // The request field challengeCode is sent as the service's codeVerifier parameter.
                // Renaming either side must keep this mapping.
                apiService.login(
                    grantType = grantType,
                    code = code,
                    clientId = clientId,
                    codeVerifier = challengeCode,
                    redirectUri = redirectUri
                )
            }
        }

    override suspend fun fetchUserInfo(request: UserInfoRequest): UserInfoResponse =
        retrofitToApiSourceError {
            with(request) {
                // The request holds the bare token and the prefix is added here, so accessToken
                // "abc" becomes the header value "Bearer abc".
                apiService.getUserInfo(
                    authorization = "Bearer $accessToken"
                )
            }
        }
}
