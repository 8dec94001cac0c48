package app.landing

import android.net.Uri
import app.holders.ConfigHolder
import jdeauth.JdeAuthRepository
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

/**
 * The portal's authorize page for the landing's sign-in buttons: a new PKCE verifier goes into
 * [verifierStore], the page gets its challenge; the portal redirects to the app's deep link with
 * the code.
 */
class LoginUrlBuilder(private val verifierStore: ConfigHolder) {

    fun build(): String {
        val verifier = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) })
        verifierStore.store.cache.write(verifier)
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        // The portal is the host that the session's login posts to (the graph's JdeAuthRemoteSource).
        return Uri.parse(System.getProperty("standin.backend.url", "https://my.coffee-portal.example/")).buildUpon()
            .appendEncodedPath("services/oauth2/authorize")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", JdeAuthRepository.CLIENT_ID)
            .appendQueryParameter("redirect_uri", JdeAuthRepository.REDIRECT_URI)
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build().toString()
    }
}
