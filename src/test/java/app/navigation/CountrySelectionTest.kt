/*
 * Drives the country selection view model against a local BackendServer, with an AuthSession
 * assembled by hand: every session source, holder and accessor wraps the one "session" preferences
 * file, and every Retrofit service points at the server. The test seeds a country and a guest
 * token, loads the list, and waits for the published content by pumping the main looper. It then
 * picks another country and waits until the stored code changes. It ends by checking for a
 * CloseEvent, the new code and the removed guest token, so the steps must run in the order load,
 * select, update.
 */
package app.navigation

import ac.PreferencesStore
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsSourceHolder
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.core.CloseEvent
import app.coroutines.TokenStore
import app.fetch.UserSession
import app.prefs.PreferenceKey
import app.profile.GuestProfileCreator
import app.profile2.ProfileState
import app.session.AuthSession
import app.session2.SessionSourceAccessor
import app.session2.SessionSourceHolder
import app.session2.SessionSourceWrapper
import app.source.ComponentSupplier
import app.sync2.SyncRepository
import app.tracking.AnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.philips.cl.daconnect.IoTConnect
import com.taltevio.jde.samba.data.remote.analytics.SambaAnalyticsSource
import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import jdeauth.JdeAuthRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localeupdate.AppLocaleUpdater
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import standin.backend.BackendServer

/** Job A4: the country screen lists the backend's countries and stores the one picked. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectionTest {
    private val backend = BackendServer.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The test and the session share this file, so values seeded here are what the view model
     * reads, and what it writes can be asserted directly.
     */
    private val store = PreferencesStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))

    /** The session as the graph builds it: every store it reads is the one preference file. */
    private val session: AuthSession = run {
        val profile = ProfileState()
        val h = SessionSourceHolder(store)
        val w = SessionSourceWrapper(store)
        val a = SessionSourceAccessor(store)
        val analytics = AnalyticsSourceHolder(SambaAnalyticsSource().apply { analyticsProvider = FirebaseAnalytics.getInstance(context) })
        // Every one of h, w and a is built on store, so whichever slot each fills, it reads and
        // writes the same file.
        val userSession = UserSession(h, w, w, a, a, h, h, w, w, w, h, h, h, h, a, a, a, a, h, a, CacheSourceHolder(profile, 0), w, w, w,
            AppLocaleUpdater(0), a, h, a, CacheSourceWriter(profile, 1), h, AnalyticsHolder(analytics, analytics))
        // The auth, sync and guest-profile parts each get their own Retrofit service from
        // service(), all aimed at the server.
        AuthSession(IoTConnect(context), userSession, JdeAuthRepository(JdeAuthRemoteSource(service())),
            SyncRepository(platformAuth(), platformAuth(), platformAuth(), values.ValueWrapper(3), values.ValueWrapper(2), TokenStore()),
            GuestProfileCreator(ComponentSupplier(PhilipsUnauthorizedApiSource(service<HalUnauthorizedApiService>()), 6)))
    }

    /**
     * Builds a new Retrofit on every call; the JSON converter ignores unknown keys, so response
     * fields the models lack do not fail decoding, and the reified T supplies the interface class.
     */
    private inline fun <reified T> service(): T = Retrofit.Builder().baseUrl(backend.url())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build().create(T::class.java)

    /**
     * Each call makes a new source over a new service, so SyncRepository receives three separate
     * instances.
     */
    private fun platformAuth() = PhilipsAuthApiAuthSource(service<PhilipsAuthApiService>())

    /** Runs the main looper until the screen's content is published (the loading hops to IO and back). */
    private fun CountrySelectionViewModel.awaitContent(): Any {
        // Polls up to 3000 rounds with 10 ms sleeps, about 30 seconds at most, idling the main
        // looper each round so work posted back from IO runs. It returns the first non-null value
        // of errorMessageFlow, and error() throws if none appears.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            errorMessageFlow.value?.let { return it }
            Thread.sleep(10)
        }
        error("no content")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun listsTheCountriesThenStoresThePickedOneAndDropsTheOtherCountrysGuest() {
        // GB is stored first so that the later pick of NL is a change, and the guest token is tied
        // to that earlier country.
        store.putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        store.putString(PreferenceKey.GUEST_USER_TOKEN.key, "a-guest-token")
        val viewModel = CountrySelectionViewModel(session)

        viewModel.loadCountries()
        val content = viewModel.awaitContent() as CountrySelectionContent
        assertTrue(content.availableCountries.map { it.countryCode }.containsAll(listOf("GB", "NL", "DE", "FR")))
        assertFalse(content.isContinueEnabled)

        viewModel.selectedCountryCode = "NL"
        viewModel.updateSelectedCountry()
        // Runs a fixed 3000 rounds but only idles and sleeps while the stored code is not yet NL;
        // once the code changes, the remaining rounds do nothing.
        repeat(3000) {
            if (store.getStringValue(PreferenceKey.COUNTRY_CODE.key) != "NL") {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        // One more idle lets work posted after the write run before the event is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first event is examined, so the CloseEvent must be the earliest one emitted.
        assertTrue(runBlocking { viewModel.eventFlow.first() } is CloseEvent)
        assertEquals("NL", store.getStringValue(PreferenceKey.COUNTRY_CODE.key))
        // Switching away from GB must remove the guest token seeded for it.
        assertNull(store.getStringValue(PreferenceKey.GUEST_USER_TOKEN.key))
    }
}
