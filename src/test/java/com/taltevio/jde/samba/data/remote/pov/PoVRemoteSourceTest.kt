package com.taltevio.jde.samba.data.remote.pov

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteupdate.RemoteUpdateStatus
import standin.backend.BackendServer
import update.AppUpdater
import java.lang.reflect.Proxy

/** Job A3: the version check reads the document that remote config names and tells a required update from none. */
@RunWith(RobolectricTestRunner::class)
class PoVRemoteSourceTest {
    private val backend = BackendServer.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = backend.stop()

    private fun installed(versionName: String) {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = versionName
    }

    @Test
    fun anOlderInstallMustUpdateACurrentOneNeedNotAndNoDocumentIsAFailure() = runBlocking {
        // Remote config names the document; no other member is read.
        val config = Proxy.newProxyInstance(RemoteConfig::class.java.classLoader, arrayOf(RemoteConfig::class.java)) { _, method, _ ->
            if (method.name == "fetchVersionCheckUrl") backend.url() + "version-check/android.json" else null
        } as RemoteConfig
        val source = PoVRemoteSource(AppUpdater(context), config)

        installed("0.8.5")
        val old = source.checkForUpdates()
        installed("1.0")
        val current = source.checkForUpdates()

        assertEquals(RemoteUpdateStatus.REQUIRED, old.status)
        assertEquals(backend.url() + "store/app", old.attributes["install_url"])
        assertNull(current.status)
        // Without the document the check fails rather than reporting no update.
        backend.stop()
        assertTrue(runCatching { source.checkForUpdates() }.isFailure)
    }
}
