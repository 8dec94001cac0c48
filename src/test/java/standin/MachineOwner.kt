package standin

import android.os.Looper
import app.prefs.PreferenceKey
import app.session.AuthSession
import auth.params.JdeLoginParams
import com.google.gson.JsonParser
import com.taltevio.jde.samba.SambaApp
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.security.MessageDigest
import java.util.Base64

/**
 * The app's user as the machine jobs need one: signed in through the app's own session against the backend stand-in
 * (country and language chosen, the portal's browser half answered for the verifier), and, for [pairMachine], the
 * machine stand-in on the account and online on the MQTT stand-in.
 */
object MachineOwner {
    const val THING = "lm-1"

    /** Signs [email] in; the access token. */
    fun signIn(app: SambaApp, server: BackendServer, email: String = "kim@example.com"): String = runBlocking {
        val session = app.sessionManager as AuthSession
        session.userSession.drinkStore.value.getPreferences().edit()
            .putString(PreferenceKey.COUNTRY_CODE.key, "GB").putString(PreferenceKey.LANGUAGE_CODE.key, "en").commit()
        val verifier = "a-verifier-of-some-length"
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val code = OkHttpClient().newCall(Request.Builder().url(server.url() + "services/oauth2/authorize?login_hint=$email&code_challenge=$challenge").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asString }
        session.signIn(JdeLoginParams(code, verifier))
        session.readAccessToken()!!
    }

    /** Signs in and puts the machine on the account, online. */
    fun pairMachine(app: SambaApp, server: BackendServer, standIns: StandIns, email: String = "kim@example.com") {
        val token = signIn(app, server, email)
        val machine = """{"macAddress":"AA:BB:CC:DD:EE:FF","thingName":"$THING","ctn":"LM0001","isOwner":true,"role":"OWNER"}"""
        OkHttpClient().newCall(Request.Builder().url(server.url() + "api/jde/user/self/device").header("Authorization", "Bearer $token")
            .post(machine.toRequestBody("application/json".toMediaType())).build()).execute().close()
        standIns.machine.goOnline(standIns.broker.tcpUrl, THING)
        val end = System.currentTimeMillis() + 20_000
        while (!standIns.machine.isOnline && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    /** Runs the main looper (and lets the IO threads work) until [done] or the time runs out. */
    fun idleUntil(millis: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return true
    }
}
