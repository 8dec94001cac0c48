package com.taltevio.jde.samba

import androidx.test.core.app.ApplicationProvider
import app.di.factory.AppComponent2
import app.di.factory.RxErrorHandler
import app.session.AuthSession
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStore
import standin.backend.BackendServer
import java.util.Locale

/** A1: the process start. The manifest's Application builds the object graph, injects itself and starts what it names. */
@RunWith(RobolectricTestRunner::class)
class SambaAppTest {
    companion object {
        /** Before Robolectric creates the Application: the graph's base URLs read the stand-in's, its session cipher the keystore. */
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = BackendServer.start()
            AndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    @Test
    fun aFreshStartBuildsTheGraphAndStartsItsParts() {
        val app = ApplicationProvider.getApplicationContext<SambaApp>()
        assertTrue(app.generatedComponent() is AppComponent2)
        assertTrue(app.sessionManager is AuthSession)
        // Nothing is stored yet: no country or language, so the locale stays the system's.
        assertEquals(null, app.sessionManager.country())
        assertEquals(Locale.getDefault(), LocaleManager.locale)
        assertSame(RxErrorHandler.instance, RxJavaPlugins.getErrorHandler())
    }
}
