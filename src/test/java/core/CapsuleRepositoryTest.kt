/*
 * Runs CapsuleRepository against a local BackendServer over HTTP, through Retrofit clients that
 * share one OkHttp client. The test fetches the well-known configuration, creates a guest profile,
 * logs in as that guest and stores the token, which the interceptor then adds to every later
 * request. It reads the profile link and one capsule's links and builds a Capsule from them. It
 * then checks the profile's favourites list three times: before any change, after the DeviceTasks
 * call, and after the ConfigHolder call. The order matters, because every call after the login
 * needs the token, and each check relies on the server keeping the favourites between calls.
 */
package core

import api.CapsuleApiHolder
import app.capsule2.CapsuleMapper
import app.capsule2.RecommendationsMapper
import animation.values.DeviceTasks
import app.core3.ConfigHolder
import app.link.Link
import app.network2.RetrofitConfigurator
import app.selection.ShotCount
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateGuestProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsGuestLoginRequest
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleIntensity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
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
 * D7: a guest marks a capsule as a favourite through the graph's RepositoryCommand(orderRepository(), 16), which is
 * DeviceTasks kind 16 over the favourites repository, and unmarks it through ConfigHolder kind 18, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CapsuleRepositoryTest {
    private val server = BackendServer.start()
    /**
     * This stays null until guestLogin returns, so the well-known and guest-profile requests go
     * out without an Authorization header.
     */
    private var token: String? = null
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        token?.let { request.header("Authorization", "Bearer $it") }
        chain.proceed(request.build())
    }.build()
    /**
     * The HAL services are built with RetrofitConfigurator on the shared client. The auth service
     * instead gets a kotlinx.serialization converter that ignores unknown keys in responses.
     */
    private val hal = RetrofitConfigurator.configureRetrofit(Retrofit.Builder().baseUrl(server.url()), client).build()
    private val elraRa = ElraRaSource(hal.create(HalApiService::class.java))
    private val platform = PhilipsAuthApiAuthSource(
        Retrofit.Builder().baseUrl(server.url()).client(client)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(PhilipsAuthApiService::class.java)
    )

    @After
    fun stop() = server.stop()

    @Test
    fun aCapsuleMarkedAsFavouriteIsListedUntilItIsUnmarked() = runBlocking {
        val wellKnown = platform.fetchWellKnownConfiguration()
        val root = wellKnown.spaces.first().backendBaseUrl
        val profileId = PhilipsUnauthorizedApiSource(hal.create(HalUnauthorizedApiService::class.java))
            .createGuestProfile(root, CreateGuestProfileRequest(timezone = "UTC", language = "en"))
        token = platform.guestLogin(wellKnown.guestAuthorizationUrl, PhilipsGuestLoginRequest(profileId = profileId)).token
        val profileUrl = elraRa.fetchProfile(root).profile!!.idLink!!.href
        val resource = elraRa.fetchCapsule(server.url() + "hal/capsules/c-lungo")
        // Only the self link, the name and the two favourites links come from the server; the
        // remaining arguments are empty, zero, null or the first ShotCount value.
        val capsule = Capsule(
            resource.self!!.href, resource.name!!, "", emptyList(), CapsuleIntensity(null, ""), 0, 0, emptyList(),
            ShotCount.values().first(), resource.addToFavouritesLink!!.href, resource.removeFromFavouritesLink!!.href,
            null, null, null,
        )
        // The graph builds the repository with the capsule mapper; the self links need none.
        val repository = CapsuleRepository(CapsuleApiHolder(elraRa), RecommendationsMapper(CapsuleMapper { error("the self links map no categories") }))

        // Here setPreferredCapsule with the profile URL returns the self links of the profile's
        // favourites; a new guest profile has none.
        assertEquals(emptyList<String>(), repository.setPreferredCapsule(profileUrl))

        DeviceTasks(repository, 16).runOnIo(capsule)
        assertEquals(listOf(capsule.selfLink), repository.setPreferredCapsule(profileUrl))

        ConfigHolder(repository, 18).emit(capsule)
        assertEquals(emptyList<String>(), repository.setPreferredCapsule(profileUrl))
    }
}
