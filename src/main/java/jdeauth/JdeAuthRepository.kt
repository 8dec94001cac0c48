package jdeauth

import app.auth2.DeviceCodeResult
import app.auth2.LoginResult
import app.auth2.RefreshTokenResult
import app.auth2.UserInfo
import app.request.TokenRequest
import auth.params.JdeLoginParams
import auth.params.JdeRefreshTokenParams
import auth.params.PollForVerificationStatusParams
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginRequest
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeRefreshTokenRequest
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.UserInfoRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.DeviceCodeRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PollForVerificationStatusRequest

/**
 * The account portal's sign-in as the session uses it: the code login, the token refresh and the
 * user info, mapped from the remote source's answers to the session's models.
 */
class JdeAuthRepository(private val remoteSource: JdeAuthRemoteSource) {

    suspend fun login(params: JdeLoginParams): LoginResult =
        remoteSource.login(JdeLoginRequest(params.clientCode, CLIENT_ID, REDIRECT_URI, params.challengeCode))
            .let { LoginResult(it.accessToken, it.refreshToken, it.idToken) }

    suspend fun refreshToken(params: JdeRefreshTokenParams): RefreshTokenResult =
        remoteSource.refreshToken(JdeRefreshTokenRequest(params.refreshToken, CLIENT_ID))
            .let { RefreshTokenResult(it.accessToken, it.idToken) }

    /** The portal's user id is the token's subject claim; the answer carries no picture or verification flag. */
    suspend fun getUserInfo(request: TokenRequest): UserInfo =
        remoteSource.fetchUserInfo(UserInfoRequest(request.accessToken)).let {
            UserInfo(it.sub.orEmpty(), it.name.orEmpty(), it.email.orEmpty(), false, "", it.sub.orEmpty())
        }

    /** A member's phone asks for a device code, shown as a QR code for the primary user to approve (C5). */
    suspend fun requestDeviceCode(): DeviceCodeResult =
        remoteSource.requestDeviceCode(DeviceCodeRequest(clientId = CLIENT_ID))
            .let { DeviceCodeResult(it.userCode, it.deviceCode, it.interval, it.verificationUri) }

    /** The member's session once the code is approved; the portal refuses the poll (an error) until then. */
    suspend fun pollVerificationStatus(params: PollForVerificationStatusParams): LoginResult =
        remoteSource.pollForVerificationStatus(PollForVerificationStatusRequest(clientId = CLIENT_ID, code = params.deviceCode))
            .let { LoginResult(it.accessToken, it.refreshToken, it.idToken) }

    companion object {
        // The client id the device-code requests send; the redirect is the app's deep-link host.
        const val CLIENT_ID = "YOUR_CLIENT_ID"
        const val REDIRECT_URI = "https://deeplinks.vendor.example/login"
    }
}
