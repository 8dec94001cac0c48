/*
 * Builds a login URL from the base, the form-encoded return URL and the session's access token,
 * then emits it as an OpenAutoLoginUrl event.
 */
package app.qrlogin

import java.net.URLEncoder

class FrontdoorLoginUrlBuilder(
    private val returnUrl: String,
    private val viewModel: ScanQrCodeViewModel,
) {

    suspend fun build() {
        val encodedUrl = URLEncoder.encode(returnUrl, Charsets.UTF_8.name())

        // For example, the return URL "a b/c" becomes the base followed by "a+b%2Fc&sid=" and the
        // token.
        String.format(
            FRONTDOOR_LOGIN_URL_FORMAT,
            FRONTDOOR_LOGIN_URL_BASE,
            encodedUrl,
            viewModel.sessionManager.getCredentials().accessToken,
        ).also { url ->
            viewModel.emitEvent(OpenAutoLoginUrl(url))
        }
    }

    private companion object {
        const val FRONTDOOR_LOGIN_URL_FORMAT = "%s%s&sid=%s"
        val FRONTDOOR_LOGIN_URL_BASE get() = System.getProperty("standin.backend.url", "https://account.brewhouse.example/") + "secur/frontdoor.jsp?retURL="
    }
}
