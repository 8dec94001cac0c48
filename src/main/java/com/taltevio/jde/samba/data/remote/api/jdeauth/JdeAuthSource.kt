/*
 * Declares the suspending remote calls for authentication: requesting a device code, polling until
 * verification yields tokens, exchanging an authorization code, refreshing tokens and fetching
 * user info. The polling and code-exchange calls both return the same JdeLoginResponse token set,
 * so either path leaves the caller holding access, refresh and ID tokens.
 */
package com.taltevio.jde.samba.data.remote.api.jdeauth

import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginRequest
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginResponse
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeRefreshTokenRequest
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeRefreshTokenResponse
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.UserInfoRequest
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.UserInfoResponse
import com.taltevio.jde.samba.data.remote.api.models.requests.DeviceCodeRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PollForVerificationStatusRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.DeviceCodeResponse

interface JdeAuthSource {
    suspend fun requestDeviceCode(request: DeviceCodeRequest): DeviceCodeResponse

    suspend fun pollForVerificationStatus(
        request: PollForVerificationStatusRequest,
    ): JdeLoginResponse

    /**
     * The result holds only access and ID tokens, so callers must keep the refresh token they
     * already have.
     */
    suspend fun refreshToken(
        request: JdeRefreshTokenRequest,
    ): JdeRefreshTokenResponse

    suspend fun fetchUserInfo(
        request: UserInfoRequest,
    ): UserInfoResponse

    suspend fun login(
        request: JdeLoginRequest,
    ): JdeLoginResponse
}
