/*
 * Builds DrinkRepository by hand over a Retrofit HAL client pointed at BackendServer, with every
 * cache writer and holder wrapping one ProfileState, so the tests seed and read the cache through
 * that state. The first test seeds two custom drinks and one listed display drink, then adds a
 * renamed drink with an existing idLink. The second test creates a guest over HTTP, signs it in,
 * creates and publishes a drink, then reads it back. The client's interceptor adds a bearer token
 * only once token is set, so requests made before the guest login go out without one.
 */
package app.drink.repository

import ac.PreferencesStore
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsSourceHolder
import app.auth.CacheSourceWriter
import app.coroutines.TokenStore
import app.drink.mapper.BaristaDisplayDrinkMapper
import app.drink.mapper.BrewRecipeMapper
import app.drink.mapper.DrinkCategoryMapper
import app.drink.mapper.ShotCountMapper
import app.params.CreateDrinkParams
import app.prefs.PreferenceKey
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateGuestProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsGuestLoginRequest
import app.drink.mapper.BaristaDrinkMapper
import app.drink.mapper.CustomDisplayDrinkMapper
import app.drink.mapper.CustomDrinkMapper
import app.drink.mapper.DrinkMapper
import app.drink.mapper.LocationHeaderMapper
import app.drink.mapper.RecipeResourceMapper
import app.drink.mapper.SpecialDisplayDrinkMapper
import app.drink.mapper.SpecialDrinkMapper
import app.drink.mapper.StandardDisplayDrinkMapper
import app.fetch.UserSession
import app.json.JsonMapper
import app.mapping.AppLocaleUpdater
import app.network2.RetrofitConfigurator
import app.profile.GuestProfileCreator
import app.profile2.ProfileState
import app.salesforce.CacheSourceHolder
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
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.shared.models.Image
import jdeauth.JdeAuthRepository
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localeupdate.AppLocaleUpdater as LocaleUpdater
import mapping.MapperBlock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import standin.backend.BackendServer

/**
 * The drink repository's cache of drinks (against the backend stand-in's HAL source): it keeps one entry per drink
 * and keeps the listed custom drinks in step with a changed one; a custom drink made and published on the profile is
 * listed with its size.
 */
@RunWith(RobolectricTestRunner::class)
class DrinkRepositoryTest {
    private val backend = BackendServer.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A single SharedPreferences file backs every session store below, so a value written through
     * store, such as the country code, is seen by the session.
     */
    private val store = PreferencesStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
    /**
     * Null until the guest login. The interceptor reads it on every request, so requests made
     * after the login carry the new value.
     */
    private var token: String? = null
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        // While token is null the request goes out unchanged.
        token?.let { request.header("Authorization", "Bearer $it") }
        chain.proceed(request.build())
    }.build()
    /**
     * The repository's HAL sources send through client, so their requests carry the token once it
     * is set.
     */
    private val hal = RetrofitConfigurator.configureRetrofit(Retrofit.Builder().baseUrl(backend.url()), client).build()
    private val elraRa = ElraRaSource(hal.create(HalApiService::class.java))
    private val guests = PhilipsUnauthorizedApiSource(hal.create(HalUnauthorizedApiService::class.java))
    /**
     * Shared by the session's caches and the repository's, and read directly by the assertions.
     */
    private val profile = ProfileState()

    /** The session as the graph builds it: every store it reads is the one preference file. */
    private val session: AuthSession = run {
        // h, w and a are the three wrappers over the same store, passed positionally; they only
        // decide which wrapper fills each of UserSession's slots.
        val h = SessionSourceHolder(store)
        val w = SessionSourceWrapper(store)
        val a = SessionSourceAccessor(store)
        val analytics = AnalyticsSourceHolder(SambaAnalyticsSource().apply { analyticsProvider = FirebaseAnalytics.getInstance(context) })
        val userSession = UserSession(h, w, w, a, a, h, h, w, w, w, h, h, h, h, a, a, a, a, h, a,
            app.auth.CacheSourceHolder(profile, 0), w, w, w, LocaleUpdater(0), a, h, a, CacheSourceWriter(profile, 1), h,
            AnalyticsHolder(analytics, analytics))
        // The session's own auth services come from service(), which builds a Retrofit without
        // client, so they never carry the bearer token.
        AuthSession(IoTConnect(context), userSession, JdeAuthRepository(JdeAuthRemoteSource(service())),
            SyncRepository(platformAuth(), platformAuth(), platformAuth(), values.ValueWrapper(3), values.ValueWrapper(2), TokenStore()),
            GuestProfileCreator(ComponentSupplier(guests, 6)))
    }

    /**
     * Each call builds a new Retrofit that ignores unknown JSON keys, so extra response fields do
     * not fail decoding.
     */
    private inline fun <reified T> service(): T = Retrofit.Builder().baseUrl(backend.url())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build().create(T::class.java)

    /**
     * Returns a fresh instance on every call, so SyncRepository receives three separate sources.
     */
    private fun platformAuth() = PhilipsAuthApiAuthSource(service<PhilipsAuthApiService>())

    /** The repository over the HAL source, every cache on one profile state; size and temperature slugs map as the graph's blocks do. */
    private val repository: DrinkRepository = run {
        // A null slug reaches the block as the empty string; a slug the block maps to something
        // other than a DrinkSize fails here with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val sizes = AppLocaleUpdater<String?, DrinkSize> { MapperBlock(21).map(it.orEmpty()) as DrinkSize }
        @Suppress("UNCHECKED_CAST")
        val temperatures = AppLocaleUpdater<String?, DrinkTemperature> { MapperBlock(22).map(it.orEmpty()) as DrinkTemperature }
        // The special drinks' base categories, servings and steps have no mapper yet; these jobs read none.
        val none = AppLocaleUpdater<Any?, Nothing> { error("not read by these jobs") }
        // One category mapper and one recipe mapper are shared by every drink mapper below.
        val categories = DrinkCategoryMapper()
        val recipes = BrewRecipeMapper()
        // The writer and the holder both wrap the test's profile, so whatever the repository
        // caches is what the assertions read from profile.
        val w = CacheSourceWriter(profile, 2)
        val h = CacheSourceHolder(profile, 1)
        // Arguments are positional. none fills every slot these tests never reach, and calling
        // into one throws.
        DrinkRepository(w, w, h, h, w, h, w, h, w, elraRa, elraRa, elraRa, elraRa, elraRa,
            DrinkMapper(categories, RecipeResourceMapper(categories, sizes, temperatures, recipes), CustomDrinkMapper(sizes, categories, temperatures, recipes),
                BaristaDrinkMapper(sizes, categories, recipes), SpecialDrinkMapper(none, sizes, none, ShotCountMapper(), recipes, none, app.capsule2.RecommendationsMapper(app.capsule2.CapsuleMapper(categories)))),
            StandardDisplayDrinkMapper(none, sizes), BaristaDisplayDrinkMapper(categories, sizes), CustomDisplayDrinkMapper(sizes, categories, temperatures),
            SpecialDisplayDrinkMapper(none, sizes, none, none), none, none, JsonMapper(), session, elraRa, categories, none, elraRa, elraRa,
            w, w, elraRa, LocationHeaderMapper(), elraRa, none, elraRa, none, elraRa, elraRa, none, elraRa, none, elraRa, elraRa, w, elraRa)
    }

    /**
     * Builds a custom drink whose id is "s-" followed by its name; only idLink and name vary, and
     * the size stays UNKNOWN unless a copy changes it.
     */
    private fun drink(idLink: String, name: String) = CustomDrink(
        "s-$name", idLink, name, DrinkSize.UNKNOWN, BrewRecipe(), 70, 140, 5, DrinkTemperature.STANDARD, emptyList(),
        image = Image("", ""), basedOn = "espresso"
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun theDrinkCacheKeepsOneEntryPerDrinkAndRenamesItsListedCustomDrink() = runBlocking {
        val other = drink("/recipes/b", "Other")
        // Seeds the cache with drink a under its old name, followed by drink b.
        profile.selectedSet = setOf(drink("/recipes/a", "Before"), other)
        // A single listed display drink for idLink /recipes/a, still under its old name.
        profile.customSelection = listOf(CustomDisplayDrink("s-a", "/recipes/a", "Before", DrinkSize.UNKNOWN, Image("", ""),
            70, 140, 5, DrinkTemperature.STANDARD, false))

        // This drink has the same idLink as "Before". The cache drops the old entry and appends
        // the new one, giving [Other, After] rather than three entries.
        repository.addToCache(drink("/recipes/a", "After"))

        assertEquals(listOf("Other", "After"), profile.selectedSet.map { (it as CustomDrink).name })
        // The listed display drink with that idLink takes the new name as well.
        assertEquals(listOf("After"), profile.customSelection.map { (it as CustomDisplayDrink).name })
    }

    @Test
    fun aCreatedCustomDrinkIsListedWithItsSizeOncePublished() = runBlocking {
        val platform = platformAuth()
        // Supplies the backend base URL of the first space and the guest authorization URL used
        // below.
        val wellKnown = platform.fetchWellKnownConfiguration()
        val root = wellKnown.spaces.first().backendBaseUrl
        // Sent before any token exists, through the unauthorized HAL service.
        val profileId = guests.createGuestProfile(root, CreateGuestProfileRequest(timezone = "UTC", language = "en"))
        // From here on, every HAL request carries this guest token.
        token = platform.guestLogin(wellKnown.guestAuthorizationUrl, PhilipsGuestLoginRequest(profileId = profileId)).token
        // commit writes synchronously, so the country code is in the shared file before the
        // repository's calls below.
        store.getPreferences().edit().putString(PreferenceKey.COUNTRY_CODE.key, "GB").commit()
        // The profile's own link is the base of its recipes collection.
        val profileUrl = elraRa.fetchProfile(root).profile!!.idLink!!.href
        // Builds a category link under the backend's hal/categories path from a category id.
        val category = { id: String -> backend.url() + "hal/categories/" + id }

        // Creates the drink with the Espresso size and the espresso-size and custom-type category
        // links; the call returns the new drink's idLink.
        val idLink = repository.createDrink(CreateDrinkParams("$profileUrl/recipes", drink("", "Morning").copy(size = DrinkSize.ESPRESSO),
            backend.url() + "hal/countries/GB", listOf(category("drink-size-espresso"), category("drink-type-custom"))))
        repository.publishDrink(idLink)

        // single() fails if the profile lists anything other than this one drink.
        val listed = repository.getCustomDisplayDrinks(profileUrl)!!.single()
        assertEquals(listOf<Any>("Morning", DrinkSize.ESPRESSO, idLink), listOf(listed.name, listed.size, listed.idLink))
        // The published drink is read back as the custom drink it is, and kept.
        assertEquals(idLink, (profile.selectedSet.single() as CustomDrink).idLink)
    }
}
