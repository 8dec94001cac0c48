package com.taltevio.jde.samba.ui.screens.launcher

import analytics.AnalyticsLogger
import analytics.event.LogoutEvent
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.factory.AppComponent2
import app.session.AuthSession
import com.google.gson.JsonParser
import com.taltevio.jde.samba.SambaApp
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.AndroidKeyStore
import standin.MachineOwner
import standin.backend.BackendServer
import java.nio.file.Files
import java.nio.file.Paths

/**
 * A12 from the start: the launcher reads a signed-in user's analytics consent from the account portal (the backend
 * stand-in) and hands it, with the user's id, to analytics: with consent the app's events reach the analytics
 * stand-in under the user's id; without it (the stand-in's default answer) they are dropped.
 */
/** The backend stand-in over its own data, the primary users' analytics consent given as [accepted]. */
private fun backend(accepted: Boolean): BackendServer {
    val data = JsonParser.parseString(Files.readString(Paths.get("stubs/standin/backend/data/backend.json"))).asJsonObject
    data.getAsJsonObject("salesforce").getAsJsonObject("consents").getAsJsonObject("analytics").addProperty("accepted", accepted)
    val file = Files.createTempFile(Paths.get("target").toAbsolutePath(), "backend", ".json")
    Files.writeString(file, data.toString())
    return BackendServer.start(file).also { Files.delete(file) }
}

/** Signs a user in, starts the launcher until it opens its next screen, then logs one event through the graph. */
private fun startAndLog(app: SambaApp, server: BackendServer): List<ShadowLog.LogItem> {
    AndroidKeyStore.install()
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    MachineOwner.signIn(app, server)
    val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    assertTrue(MachineOwner.idleUntil(60_000) { shadowOf(activity).peekNextStartedActivity() != null })
    ShadowLog.clear()
    ((app.generatedComponent() as AppComponent2).analyticsLoggerProvider.get() as AnalyticsLogger).log(LogoutEvent())
    shadowOf(Looper.getMainLooper()).idle()
    return ShadowLog.getLogsForTag("FirebaseAnalytics").filter { it.msg.startsWith("logout") }
}

/** With consent the user's events reach analytics under their id. */
@RunWith(RobolectricTestRunner::class)
class LauncherAnalyticsConsentTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = backend(accepted = true)
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<SambaApp>()

    @Test
    fun withConsentTheUsersEventsAreCollectedUnderTheirId() {
        val logged = startAndLog(app, server).single().msg
        val userId = runBlocking { (app.sessionManager as AuthSession).getUserInfo().getUserId() }
        assertNotNull(userId)
        assertTrue(logged, logged.contains("user=$userId "))
    }
}

/** Without consent (the stand-in's default answer) the events are dropped. */
@RunWith(RobolectricTestRunner::class)
class LauncherAnalyticsRefusedTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = backend(accepted = false)
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<SambaApp>()

    @Test
    fun withoutConsentTheEventsAreDropped() {
        assertEquals(emptyList<ShadowLog.LogItem>(), startAndLog(app, server))
    }
}
