package standin

import android.content.Context
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.authentication.ClientAuthenticationProvider
import com.philips.cl.daconnect.authentication.models.AccessToken
import com.philips.cl.daconnect.authentication.models.IdToken
import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import standin.backend.BackendServer
import java.security.MessageDigest
import java.util.Base64

/** The device SDK on the cloud of [server] with the user signed in: the browser half of the login, then the app's token exchange. */
fun signedInCloud(context: Context, server: BackendServer): IoTConnect {
    val verifier = "a-code-verifier-of-some-length"
    val authorize = server.url() + "services/oauth2/authorize?login_hint=kim@example.com&redirect_uri=app://login" +
        "&code_challenge=" +
        Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
    val redirect = OkHttpClient.Builder().followRedirects(false).build()
        .newCall(Request.Builder().url(authorize).build()).execute().use { it.header("Location")!! }
    val auth = Retrofit.Builder().baseUrl(server.url())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build().create(PlainJsonApiService::class.java)
    val login = runBlocking {
        JdeAuthRemoteSource(auth).login(JdeLoginRequest(redirect.substringAfter("code="), "app", "app://login", verifier))
    }
    return IoTConnect(context).apply {
        configureAsync(server.url() + "configuration", "GB", "jde").blockingAwait()
        setAuthenticationProvider(object : ClientAuthenticationProvider {
            override fun getAccessToken() = Single.just(AccessToken(login.accessToken))
            override fun getIdToken() = Single.just(IdToken(login.idToken))
        })
    }
}
