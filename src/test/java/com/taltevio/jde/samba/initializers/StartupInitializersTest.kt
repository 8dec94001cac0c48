/*
 * Tests RemoteConfigInitializer and SentinelInitializer under Robolectric, using a custom
 * Application whose generatedComponent exposes a RemoteConfigEntryPoint backed by a recording
 * RemoteConfig. The config initializer returns the config it reads from that entry point and calls
 * it asynchronously. The tests therefore poll with waitFor, idling the main looper, until the
 * recorded calls or the log line appear. The crash test replaces the default uncaught exception
 * handler and plants a Timber tree; @After restores the handler and uproots every tree so neither
 * carries into other tests.
 */
package com.taltevio.jde.samba.initializers

import android.app.Application
import android.os.Looper
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import app.startup.RemoteConfigEntryPoint
import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import com.taltevio.jde.samba.data.remote.config.models.CampaignInfo
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/** A1: the start's initializers install crash logging and start remote config without blocking. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupInitializersTest.App::class)
class StartupInitializersTest {

    /** Remote config that records the calls the start makes; [failFetch] makes the fetch throw. */
    class RecordingConfig(private val failFetch: Boolean) : RemoteConfig {
        /**
         * A synchronized list, because calls may be recorded on another thread than the one the
         * test reads them on.
         */
        val calls = java.util.Collections.synchronizedList(mutableListOf<String>())
        /**
         * Only fetchAndApply and startAutomaticUpdates are recorded; the other members return
         * empty values, so a call to them leaves no trace.
         */
        override fun campaignInfo(userCountryCode: String, userLanguageCode: String): Flow<CampaignInfo?> = flowOf(null)
        override fun addOnFetchCompletedListener(listener: RemoteConfig.OnUpdateReceivedListener) {}
        override fun removeOnFetchCompletedListener(listener: RemoteConfig.OnUpdateReceivedListener) {}
        override fun fetchMachineShopUrl(userCountryCode: String) = ""
        override fun fetchCapsulesShopUrl(userCountryCode: String) = ""
        override fun fetchIntroVideoUrl(userCountryCode: String) = ""
        override fun fetchContactSupportPhoneNumber(userCountryCode: String) = ""
        override fun fetchVersionCheckUrl() = ""
        override fun fetchAndApply(onCompleted: (() -> Unit)?) {
            calls += "fetchAndApply"
            // The call is recorded before the throw, so the test can show the fetch was attempted
            // and startAutomaticUpdates never reached.
            if (failFetch) throw IllegalStateException("offline")
        }
        override fun startAutomaticUpdates() {
            calls += "startAutomaticUpdates"
        }
    }

    /** The application's object graph, reduced to the entry point that the initializer reads. */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * A var so a test can swap in a failing config before create; the entry point's getter
         * reads it on each access.
         */
        var config = RecordingConfig(failFetch = false)
        private val component = object : GeneratedComponent, RemoteConfigEntryPoint {
            override val remoteConfigHolder: RemoteConfig get() = config
        }
        override fun generatedComponent(): Any = component
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        Timber.uprootAll()
    }

    /**
     * Polls for up to 5 s, idling the main looper every 20 ms so that posted main-thread work
     * runs; the final assertTrue fails if the condition still does not hold.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun remoteConfigIsHandedOnAndFetchedBeforeAutomaticUpdatesStart() {
        val config = RemoteConfigInitializer().create(app)

        // assertSame requires the very instance from the entry point, not an equal one.
        assertSame(app.config, config)
        // The test waits until both calls are recorded and only then checks their order.
        waitFor { app.config.calls.size == 2 }
        assertEquals(listOf("fetchAndApply", "startAutomaticUpdates"), app.config.calls)
    }

    @Test
    fun aFailedFetchIsLoggedAndAutomaticUpdatesDoNotStart() {
        // The failing config is set before create so that the initializer reads it from the entry
        // point.
        app.config = RecordingConfig(failFetch = true)
        RemoteConfigInitializer().create(app)

        waitFor { ShadowLog.getLogs().any { it.msg.startsWith("Failed to initialize remote config") } }
        assertEquals(listOf("fetchAndApply"), app.config.calls)
    }

    @Test
    fun crashLoggingRecordsAnUncaughtExceptionAndHandsItOn() {
        val handedOn = mutableListOf<Throwable>()
        // A recording handler installed before SentinelInitializer runs, so it is the handler the
        // crash is expected to be passed on to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
        val logged = mutableListOf<Pair<Int, Throwable?>>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += priority to t
            }
        })

        SentinelInitializer().create(app)
        val crash = RuntimeException("boom")
        // Invokes the installed handler directly rather than throwing, so the test thread keeps
        // running.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        // Exactly one log entry is expected, at ERROR priority, carrying the crash itself.
        assertEquals(listOf(Log.ERROR to crash), logged)
        assertEquals(listOf<Throwable>(crash), handedOn)
    }
}
