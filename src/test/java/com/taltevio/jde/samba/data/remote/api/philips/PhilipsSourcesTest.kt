/*
 * Tests ElraRaSource and the unauthorised guest source against an OkHttp MockWebServer, through a
 * real Retrofit instance with a kotlinx JSON converter. Each test queues canned responses on the
 * server and makes one source call. It then reads the recorded requests with takeRequest, in the
 * order they were sent, to check path, method and body, and checks either the decoded result or
 * the thrown ApiError. JUnit 4 builds a new instance per test, so each test gets its own started
 * server, and @After shuts it down.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateGuestProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.UrlAndCountryRequest
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import halley.options.OptionsStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The HAL sources against a local server: which URL each call takes, what it reads back, how it fails. */
@RunWith(RobolectricTestRunner::class)
class PhilipsSourcesTest {
    /**
     * The server starts in its initializer so that its URL exists when retrofit is built below;
     * the property order server, retrofit, elraRa matters.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * ignoreUnknownKeys lets decoding skip fields in a body that the models do not declare,
     * instead of failing.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
    private val elraRa = ElraRaSource(retrofit.create(HalApiService::class.java))

    @After
    fun stop() = server.shutdown()

    @Test
    fun capsulesAreFetchedFromTheRequestUrl() = runBlocking {
        // The body holds exactly one capsule; single() below fails if decoding yields none or
        // several.
        server.enqueue(MockResponse().setBody("""{"capsules":{"item":[{"name":"Ristretto","self":{"href":"/capsules/1"}}]}}"""))

        val response = elraRa.fetchAllCapsules(UrlAndCountryRequest(server.url("/users/7/capsules").toString(), "NL"))

        // The recorded path is the one from the URL passed in the request object, not the bare
        // base URL.
        assertEquals("/users/7/capsules", server.takeRequest().path)
        val capsule = response.capsules!!.capsules!!.single()
        assertEquals("Ristretto" to "/capsules/1", capsule.name to capsule.self?.href)
    }

    @Test
    fun favouritesRegisterTheirTemplateAndQueryArgumentsUnderTheirLabel() = runBlocking {
        // An empty object is enough, because this test checks only the options that the call
        // registers, not the decoded response.
        server.enqueue(MockResponse().setBody("{}"))

        elraRa.fetchFavouriteCapsules(server.url("/users/7/favourites").toString())

        // The HAL converter reads these under the service method's @Label when it expands the links.
        val options = OptionsStore.get("fetchFavouriteCapsules")!!
        // The whole template map is compared, so any extra link or key registered for this label
        // fails the test.
        assertEquals(mapOf("favourites" to mapOf("type" to "CAPSULE")), options.template!!.toMap())
        assertEquals("200", options.query!!.getValue("favourites")["size"])
        // Exactly these three link names carry query arguments; a new one in the service needs
        // this set updated.
        assertEquals(setOf("favourites", "capsule", "categories"), options.query!!.keys)
    }

    @Test
    fun guestProfileIsCreatedAtTheProfilesLinkAndNamedByItsLocation() = runBlocking {
        // This source uses the separate unauthorised service interface, built from the same
        // Retrofit and server.
        val guests = PhilipsUnauthorizedApiSource(retrofit.create(HalUnauthorizedApiService::class.java))
        // The first response is a root document whose templated profiles link points back at this
        // server; the POST path asserted below shows that the template variables are dropped when
        // the link is expanded.
        server.enqueue(MockResponse().setBody("""{"profiles":{"href":"${server.url("/profiles")}{?page,size}","templated":true}}"""))
        // The second response is a 201 with only a Location header; the expected id is the last
        // segment of that location.
        server.enqueue(MockResponse().setResponseCode(201).setHeader("Location", "/profiles/guest-42"))

        val id = guests.createGuestProfile(server.url("/").toString(), CreateGuestProfileRequest(timezone = "Europe/Amsterdam", language = "nl"))

        // The root fetch comes first, at the URL given to createGuestProfile, and only then the
        // POST.
        assertEquals("/", server.takeRequest().path)
        val created = server.takeRequest()
        assertEquals("POST /profiles", "${created.method} ${created.path}")
        // The exact string match means that only the two given fields are serialised, in this
        // order.
        assertEquals("""{"timezone":"Europe/Amsterdam","language":"nl"}""", created.body.readUtf8())
        assertEquals("guest-42", id)
    }

    @Test
    fun failedCallsBecomeApiErrors() = runBlocking {
        // Responses are served in queue order, so the first call gets the 401 and the second the
        // 500; swapping the calls would swap the expected errors.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(500))

        // runCatching keeps the thrown error so that both calls run before anything is asserted.
        val unauthorised = runCatching { elraRa.fetchCapsule(server.url("/capsules/1").toString()) }.exceptionOrNull()
        // A Response<Unit> call never throws on its own: the status check turns the 500 into an error.
        val removal = runCatching { elraRa.removeCapsuleFromFavourites(server.url("/favourites/1").toString()) }.exceptionOrNull()

        assertTrue(unauthorised is ApiError.Unauthorized)
        assertTrue(removal is ApiError.Unknown)
    }
}
