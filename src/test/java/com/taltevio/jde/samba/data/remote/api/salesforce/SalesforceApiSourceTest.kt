/*
 * Tests SalesforceApiSource against a MockWebServer through Retrofit with a kotlinx JSON
 * converter. Each test queues one response and makes one call, then checks the path, method and
 * body that were sent, and how the reply decodes or fails. The server starts with each test
 * instance and shuts down after the test.
 */
package com.taltevio.jde.samba.data.remote.api.salesforce

import com.taltevio.jde.samba.data.remote.api.SalesforceApiService
import com.taltevio.jde.samba.data.remote.api.models.requests.EditHouseholdMemberProfileRequest
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The household calls against a local account portal: members read, a member renamed, a refusal. */
@RunWith(RobolectricTestRunner::class)
class SalesforceApiSourceTest {
    private val server = MockWebServer().apply { start() }
    /**
     * The base URL is the server root, so the fixed service paths asserted below resolve against
     * it.
     */
    private val source = SalesforceApiSource(
        Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(SalesforceApiService::class.java),
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun householdMembersAreReadWithTheirConsent() = runBlocking {
        // The members sit in an array under payload.householdMembers; the test reads them back
        // through householdMembersList.
        server.enqueue(MockResponse().setBody(
            """{"payload":{"householdMembers":[{"id":"m1","name":"Ann","country":"NL","analytics":{"isConsentGiven":true}}]}}""",
        ))

        val member = source.fetchHouseholdMembers().payload!!.householdMembersList!!.single()

        // The trailing slash is part of the expected path, so dropping it fails the match.
        assertEquals("/services/apexrest/sambaapp/household/members/", server.takeRequest().path)
        assertEquals(listOf("m1", "Ann", "NL"), listOf(member.id, member.name, member.country))
        assertEquals(true, member.analytics?.isConsentGiven)
    }

    @Test
    fun renamingAMemberPatchesItsPathWithTheNameOnly() = runBlocking {
        // A 204 has no body, so the call must finish without anything to decode.
        server.enqueue(MockResponse().setResponseCode(204))

        source.editHouseholdMemberProfile(EditHouseholdMemberProfileRequest(memberId = "m1", name = "Bo"))

        val sent = server.takeRequest()
        assertEquals("PATCH /services/apexrest/sambaapp/household/members/m1", "${sent.method} ${sent.path}")
        // memberId appears only in the path above, and the body carries the name alone.
        assertEquals("""{"name":"Bo"}""", sent.body.readUtf8())
    }

    @Test
    fun aRefusalCarriesThePortalsMessage() = runBlocking {
        // A 400 whose JSON body has a message; that text is expected to reach the caller inside
        // the error.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"message":"Member limit reached"}"""))

        val error = runCatching { source.removeHouseholdMemberProfile("m9") }.exceptionOrNull()

        // The thrown error is compared for equality with one built from the same message.
        assertEquals(ApiError.SalesforceError("Member limit reached"), error)
    }
}
