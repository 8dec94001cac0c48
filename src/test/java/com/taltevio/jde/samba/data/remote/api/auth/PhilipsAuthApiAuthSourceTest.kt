/*
 * Fetches the well-known sign-in configuration from a local BackendServer through the Retrofit
 * service. It checks that the guest authorization URL and the space's backend URL both point at
 * that server, and that space-nl carries its unit, electric, region and provider values.
 */
package com.taltevio.jde.samba.data.remote.api.auth

import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import standin.backend.BackendServer

/** Sign-in discovery against the backend stand-in: the well-known configuration and its spaces. */
@RunWith(RobolectricTestRunner::class)
class PhilipsAuthApiAuthSourceTest {
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun wellKnownConfigurationNamesTheLoginUrlsAndTheSpaces() = runBlocking {
        // Built as the object graph builds it: JSON:API converter first, scalars after it.
        val source = PhilipsAuthApiAuthSource(
            Retrofit.Builder().baseUrl(System.getProperty(BackendServer.URL_PROPERTY)!!)
                .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/vnd.api+json".toMediaType()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build().create(PhilipsAuthApiService::class.java),
        )

        val configuration = source.fetchWellKnownConfiguration()

        assertTrue(configuration.guestAuthorizationUrl.startsWith(backend.url()))
        val space = configuration.spaces.first { it.spaceId == "space-nl" }
        assertEquals(listOf("METRIC", "EU_230V", "EU", "portal"),
            listOf(space.unitSystem, space.electricSystem, space.deviceRegion, space.identityProvider))
        assertTrue(space.backendBaseUrl.startsWith(backend.url()))
    }
}
