/*
 * Runs the launcher's version check end to end against a local BackendServer whose version
 * document sets minimum 0.9 and latest 1.0. A reflective RemoteConfig proxy supplies the
 * document's URL to PoVRemoteSource, and AppUpdater gets the application context whose package
 * info the test edits. The installed versionName is rewritten through Robolectric's package
 * manager shadow between two calls to checkPovAgainstUpdate on the same repository, so each call
 * compares a different installed version with the same document.
 */
package app.media

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import animation.values.DeviceTasks
import app.flow6.ConfigRepository
import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import com.taltevio.jde.samba.data.remote.pov.PoVRemoteSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import update.AppUpdater
import update.VersionUpdateUIPhase

/** Job A3: the launcher's version check, built as the graph builds it, against the stand-in's version document (minimum 0.9, latest 1.0). */
@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {
    private val backend = BackendServer.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Any RemoteConfig method other than fetchVersionCheckUrl fails the check with its own name as
     * the message, so an unexpected config call surfaces as an IllegalStateException.
     */
    private val remoteConfig = Proxy.newProxyInstance(RemoteConfig::class.java.classLoader, arrayOf(RemoteConfig::class.java)) { _, method, _ ->
        check(method.name == "fetchVersionCheckUrl") { method.name }
        backend.url() + "version-check/android.json"
    } as RemoteConfig
    private val repository = ConfigRepository(ObserverAdapter(23, DeviceTasks(PoVRemoteSource(AppUpdater(context), remoteConfig), 19), null))

    @After
    fun stop() = backend.stop()

    @Test
    fun anInstalledVersionBelowTheMinimumMustUpdateAndTheCurrentOneNeedNot() = runBlocking {
        // 1.0 equals the document's latest, so no update is due, yet the result still carries the
        // store URL rooted at the server.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0"
        val current = repository.checkPovAgainstUpdate()
        assertEquals(VersionUpdateUIPhase.NO_UPDATE, current.phase)
        assertEquals(backend.url() + "store/app", current.url)

        // 0.8.5 lies below the minimum of 0.9, so the same repository must now report a mandatory
        // update.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "0.8.5"
        assertEquals(VersionUpdateUIPhase.MANDATORY_UPDATE, repository.checkPovAgainstUpdate().phase)
    }
}
