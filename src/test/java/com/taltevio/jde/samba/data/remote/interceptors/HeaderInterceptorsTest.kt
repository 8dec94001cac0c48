/*
 * Tests the two OkHttp interceptors by sending real calls through an OkHttpClient to a
 * MockWebServer and reading the headers that the server recorded. Tokens and locale are written to
 * a PreferencesStore over Robolectric SharedPreferences. The auth interceptor reads that store on
 * each call, so a value changed between calls shows up in the next request's headers.
 */
package com.taltevio.jde.samba.data.remote.interceptors

import ac.PreferencesStore
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceKey
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The backend calls carry the stored token for their host and the stored language, as the interceptors set them. */
@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorsTest {

    private val server = MockWebServer().apply { start() }
    private val store = PreferencesStore(
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("session", Context.MODE_PRIVATE)
    )

    @After
    fun stop() = server.shutdown()

    /**
     * Queues an empty 200 so the call can complete, closes the response to release the connection,
     * and returns the request as the server recorded it.
     */
    private fun call(client: OkHttpClient, path: String) = server.run {
        enqueue(MockResponse())
        client.newCall(Request.Builder().url(url(path)).build()).execute().close()
        takeRequest()
    }

    @Test
    fun slsCallsCarryTheJdeTokenOthersThePhilipsOrElseTheGuestToken() {
        // A JDE and a guest token are stored, but no Philips token yet.
        store.putString(PreferenceKey.JDE_ACCESS_TOKEN.key, "jde-1")
        store.putString(PreferenceKey.GUEST_USER_TOKEN.key, "guest-1")
        store.putString(PreferenceKey.LANGUAGE_CODE.key, "en")
        store.putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        val client = OkHttpClient.Builder().addInterceptor(PhilipsAuthAndLanguageHeaderInterceptor(store)).build()

        // Paths under /sls get the JDE token.
        assertEquals("Bearer jde-1", call(client, "/sls/profile").getHeader("Authorization"))
        val other = call(client, "/api/drinks")
        // Any other path, with no Philips token stored, falls back to the guest token.
        assertEquals("Bearer guest-1", other.getHeader("Authorization"))
        // Language and country join with a hyphen, for example en and GB give en-GB, in both
        // headers.
        assertEquals("en-GB", other.getHeader("Accept-Language"))
        assertEquals("en-GB", other.getHeader("Content-Language"))

        // Once a Philips token is stored it is preferred over the guest token, and the country is
        // cleared at the same time.
        store.putString(PreferenceKey.PHILIPS_ACCESS_TOKEN.key, "philips-1")
        store.putString(PreferenceKey.COUNTRY_CODE.key, null)
        val signedIn = call(client, "/api/drinks")
        assertEquals("Bearer philips-1", signedIn.getHeader("Authorization"))
        // without a country there is no language header at all
        assertNull(signedIn.getHeader("Accept-Language"))
    }

    @Test
    fun everyCallNamesTheAppItsVersionAndTheAndroidRelease() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val client = OkHttpClient.Builder().addInterceptor(UserAgentHeaderInterceptor(context)).build()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)

        val agent = call(client, "/api/drinks").getHeader("User-Agent")

        // The expected value is built from the same package info, so only the format is fixed:
        // label/versionName (package; build:versionCode; Android release).
        assertEquals(
            "${context.applicationInfo.loadLabel(context.packageManager)}/${info.versionName} " +
                "(${context.packageName}; build:${info.longVersionCode}; Android ${android.os.Build.VERSION.RELEASE})",
            agent
        )
    }
}
