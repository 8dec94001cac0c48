package home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceKey
import app.session.AuthSession
import auth.params.JdeLoginParams
import com.google.gson.JsonParser
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.BackendServer
import java.security.MessageDigest
import java.util.Base64

/**
 * The start of area D's jobs: online, country and language chosen, a user signed in on the portal (the backend
 * stand-in answers the browser half) with a machine among their devices; the launcher routes to home.
 */
object Home {
    val app: SambaApp get() = ApplicationProvider.getApplicationContext()

    fun signInWithMachine(server: BackendServer, email: String) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val session = app.sessionManager as AuthSession
        session.userSession.drinkStore.value.getPreferences().edit()
            .putString(PreferenceKey.COUNTRY_CODE.key, "GB").putString(PreferenceKey.LANGUAGE_CODE.key, "en").commit()
        val verifier = "a-verifier-of-some-length"
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val code = OkHttpClient().newCall(Request.Builder().url(server.url() + "services/oauth2/authorize?login_hint=$email&code_challenge=$challenge").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asString }
        runBlocking { session.signIn(JdeLoginParams(code, verifier)) }
        val token = runBlocking { session.readAccessToken() }
        // The machine stand-in's own address, which the device SDK matches the machine it reaches over BLE by.
        val machine = """{"macAddress":"24:6F:28:00:C0:FE","thingName":"lm-1","ctn":"LM0001","isOwner":true,"role":"OWNER"}"""
        OkHttpClient().newCall(Request.Builder().url(server.url() + "api/jde/user/self/device").header("Authorization", "Bearer $token")
            .post(machine.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    /** A value of the remote config as the backend stand-in serves it (its remote-config document). */
    fun remoteConfig(server: BackendServer, key: String): String =
        OkHttpClient().newCall(Request.Builder().url(server.url() + "remote-config/android.json").build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject[key].asString }

    /** Starts the launcher and opens the screen it routes to, which has to be home. */
    fun start(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java, startIntent()).setup().get()

    /** Starts the launcher and gives the intent it routes with, which has to open home. */
    fun startIntent(): Intent {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val next = waitFor { shadowOf(launcher).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        return next
    }

    /** The fragment the home nav host shows. */
    fun HomeActivity.tab(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).childFragmentManager.fragments.first()

    /** Idles the main looper until [probe] gives a value (the screens load off the main thread), for up to 30 s. */
    fun <T : Any> waitFor(probe: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(100)
        }
        return probe() ?: throw AssertionError("nothing came in 30 s")
    }
}
