package standin.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stand-in's own rules, over plain HTTP: who gets a token, who is refused, and store-then-read. */
class BackendServerTest {

    private val server = BackendServer.start()
    private val client = OkHttpClient.Builder().followRedirects(false).build()
    private val url = server.url()

    @After
    fun stop() = server.stop()

    /**
     * A path that starts with "http" is used as is, which the IoT tests need for their https API
     * base; any other path is resolved against the server URL.
     */
    private fun call(method: String, path: String, token: String? = null, body: String? = null): Response {
        val request = Request.Builder().url(if (path.startsWith("http")) path else url + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return client.newCall(request.build()).execute()
    }

    /**
     * use closes the response after its body is read, so callers need no close of their own.
     */
    private fun json(response: Response): JsonObject = response.use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    private fun token(fields: Map<String, String>): Response {
        val form = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
        // The token endpoint takes form-encoded fields, not JSON, so call cannot be used here.
        return client.newCall(Request.Builder().url(url + "services/oauth2/token").post(form).build()).execute()
    }

    /** Browser login with PKCE, as the landing screen's return URL delivers the code. */
    private fun login(email: String, verifier: String = "verifier-$email"): JsonObject {
        // login_hint selects the user to sign in, and the challenge is the S256 of the verifier,
        // so the exchange below must send the same verifier.
        val redirect = call("GET", "services/oauth2/authorize?login_hint=$email&redirect_uri=app://callback" +
            "&code_challenge=${SignIn.s256(verifier)}").use { it.header("Location")!! }
        // The code is taken as everything after "code=" in the redirect.
        val code = redirect.substringAfter("code=")
        return json(token(mapOf("grant_type" to "authorization_code", "code" to code, "client_id" to "app",
            "redirect_uri" to "app://callback", "code_verifier" to verifier)))
    }

    @Test
    fun signInIssuesRefreshesAndRefusesTokens() {
        val tokens = login("ann@example.com")
        val access = tokens["access_token"].asString
        assertEquals(200, call("GET", "services/apexrest/sambaapp/primary-user/info", access).use { it.code })
        assertEquals(401, call("GET", "services/apexrest/sambaapp/primary-user/info").use { it.code })
        assertEquals(401, call("GET", "services/apexrest/sambaapp/primary-user/info", "forged").use { it.code })

        val refreshed = json(token(mapOf("grant_type" to "refresh_token", "client_id" to "app",
            "refresh_token" to tokens["refresh_token"].asString)))["access_token"].asString
        // The refreshed access token works on a different endpoint from the original one.
        assertEquals(200, call("GET", "services/apexrest/sambaapp/household/members/", refreshed).use { it.code })

        // A code is single-use and bound to its PKCE challenge.
        val redirect = call("GET", "services/oauth2/authorize?login_hint=bob@example.com&redirect_uri=app://cb" +
            "&code_challenge=${SignIn.s256("right")}").use { it.header("Location")!! }
        val wrong = token(mapOf("grant_type" to "authorization_code", "code" to redirect.substringAfter("code="),
            "code_verifier" to "wrong", "client_id" to "app", "redirect_uri" to "app://cb"))
        // A wrong verifier makes the exchange fail with 400, not with 401.
        assertEquals(400, wrong.use { it.code })

        // Deleting the account ends its session: its tokens and refresh token stop working.
        assertEquals(200, call("DELETE", "services/apexrest/sambaapp/primary-user/delete", refreshed).use { it.code })
        assertEquals(401, call("GET", "services/apexrest/sambaapp/primary-user/info", access).use { it.code })
        // After deletion the refresh token no longer works either: the exchange gets 400.
        assertEquals(400, token(mapOf("grant_type" to "refresh_token", "client_id" to "app",
            "refresh_token" to tokens["refresh_token"].asString)).use { it.code })
    }

    @Test
    fun anExpiredAccessTokenIsRefusedAndTheRefreshTokenGetsAWorkingOne() {
        // The default data file is read relative to the working directory, and only its token
        // lifetime is changed before a copy is written to a temporary file.
        val data = com.google.gson.JsonParser.parseString(java.io.File("stubs/standin/backend/data/backend.json").readText()).asJsonObject
        data["settings"].asJsonObject.addProperty("tokenLifetimeSeconds", 1)
        val file = java.io.File.createTempFile("backend", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val shortLived = BackendServer.start(file.toPath())
        try {
            val base = shortLived.url()
            // Without redirect_uri or code_challenge, authorize is expected to return the code in
            // a JSON body, and the exchange then needs no verifier or client id.
            val tokens = Request.Builder().url(base + "services/oauth2/authorize?login_hint=fay@example.com").build()
                .let { client.newCall(it).execute() }.let { json(it)["code"].asString }
                .let { code -> FormBody.Builder().add("grant_type", "authorization_code").add("code", code).build() }
                .let { json(client.newCall(Request.Builder().url(base + "services/oauth2/token").post(it).build()).execute()) }
            val info = { t: String -> client.newCall(Request.Builder().url(base + "services/apexrest/sambaapp/primary-user/info")
                .header("Authorization", "Bearer $t").build()).execute().use { it.code } }
            assertEquals(200, info(tokens["access_token"].asString))
            // 1200 ms is longer than the 1-second lifetime, so the same token must now be refused.
            Thread.sleep(1200)
            assertEquals(401, info(tokens["access_token"].asString))
            val refresh = FormBody.Builder().add("grant_type", "refresh_token").add("refresh_token", tokens["refresh_token"].asString).build()
            val fresh = json(client.newCall(Request.Builder().url(base + "services/oauth2/token").post(refresh).build()).execute())
            // A token refreshed after the expiry is accepted again.
            assertEquals(200, info(fresh["access_token"].asString))
        } finally {
            // In finally, so the second server is stopped even when an assertion fails.
            shortLived.stop()
        }
    }

    @Test
    fun linkedCollectionsAreFilteredByTheRequestsTemplateValuesAndSearchTerms() {
        // A profile can be created without a token; its id is the last path segment of the
        // Location header.
        val profile = call("POST", "hal/profiles", body = "{}").use { it.header("Location")!!.substringAfterLast('/') }
        val guest = json(call("POST", "auth/guest", body = """{"profileId":"$profile"}"""))["token"].asString
        // The search is URL-encoded as one query value, because it contains =, ;, commas and
        // parentheses.
        val search = java.net.URLEncoder.encode("content_status=in=(LIVE,LIVE_FLAGGED);countries_published=in=GB;short_content_id==ESP01", "UTF-8")
        val root = json(call("GET", "hal?search=$search", guest))
        assertEquals(listOf("Espresso"), root["recipeSearch"].asJsonObject["item"].asJsonArray.map { it.asJsonObject["name"].asString })
        assertEquals(listOf("Milk"), json(call("GET", "hal/food?search=XI-7ABC5A4E", guest))["item"].asJsonArray.map { it.asJsonObject["name"].asString })
        assertTrue(json(call("GET", "hal/food?search=other", guest))["item"].asJsonArray.isEmpty)
    }

    @Test
    fun platformLoginAdoptsTheGuestProfileAndHouseholdMembersGetTheirOwn() {
        val profileId = call("POST", "hal/profiles", body = "{}").use { it.header("Location")!!.substringAfterLast('/') }
        val access = login("cleo@example.com")["access_token"].asString
        val sub = json(call("POST", "services/oauth2/userinfo", access, ""))["sub"].asString
        // The two nullable ids choose the case: guestProfileId adopts an existing guest profile,
        // and externalProfileId asks for a household member's profile.
        fun platform(member: String?, guest: String?) = call("POST", "auth/login", body = JsonObject().apply {
            add("data", JsonObject().apply {
                add("attributes", JsonObject().apply {
                    addProperty("userUUID", sub); addProperty("token", access); addProperty("email", "cleo@example.com")
                    addProperty("externalProfileId", member); addProperty("guestProfileId", guest)
                })
            })
        }.toString())
        val primary = json(platform(null, profileId))["data"].asJsonObject["attributes"].asJsonObject
        assertEquals(profileId, primary["profileId"].asString)
        // The adopted profile can be read with the platform token returned by the login.
        assertEquals(200, call("GET", "hal/profiles/$profileId", primary["token"].asString).use { it.code })

        val member = json(call("POST", "services/apexrest/sambaapp/household/members", access,
            """{"name":"Dan","analytics":{"accepted":true,"shortText":"s","text":"t"}}"""))["payload"].asJsonObject["id"].asString
        assertEquals(200, call("PATCH", "services/apexrest/sambaapp/household/members/$member", access, """{"name":"Daniel"}""").use { it.code })
        val listed = json(call("GET", "services/apexrest/sambaapp/household/members/", access))["payload"].asJsonObject["householdMembers"].asJsonArray
        assertEquals("Daniel", listed.single().asJsonObject["name"].asString)
        // analytics.accepted sent at creation is listed back as isConsentGiven.
        assertTrue(listed.single().asJsonObject["analytics"].asJsonObject["isConsentGiven"].asBoolean)
        // A login for the member must give a profile other than the adopted guest one.
        val memberProfile = json(platform(member, null))["data"].asJsonObject["attributes"].asJsonObject["profileId"].asString
        assertTrue(memberProfile != profileId)
        assertEquals(200, call("DELETE", "services/apexrest/sambaapp/household/members/$member", access).use { it.code })
        // A second delete of the same member gets 404, so a delete does not quietly succeed when
        // nothing is left to delete.
        assertEquals(404, call("DELETE", "services/apexrest/sambaapp/household/members/$member", access).use { it.code })
    }

    @Test
    fun iotCloudFederatesTheIdTokenAndKeepsEachUsersOwnResources() {
        val config = json(call("GET", "configuration?countryCode=GB"))
        // The device SDK's REST base: https://<discovered host>/api/<tenant>/
        val api = HttpUrl.Builder().scheme("https").host(config["api"].asString).addPathSegments("api/jde/").build().toString()
        val tokens = login("gus@example.com")
        val access = tokens["access_token"].asString
        val userId = json(call("POST", api + "user/self/get-id", body = """{"idToken":"${tokens["id_token"].asString}"}"""))["userId"].asString
        assertEquals(json(call("POST", "services/oauth2/userinfo", access, ""))["sub"].asString, userId)
        assertEquals(401, call("POST", api + "user/self/get-id", body = """{"idToken":"$access"}""").use { it.code })

        assertEquals(401, call("POST", api + "user/self/homes", body = """{"name":"Flat"}""").use { it.code })
        val home = call("POST", api + "user/self/homes", access, """{"name":"Flat"}""").use { it.header("Location")!! }
        val homes = call("GET", api + "user/self/homes", access).use { JsonParser.parseString(it.body!!.string()).asJsonArray }
        assertEquals(home.substringAfterLast('/'), homes.single().asJsonObject["id"].asString)
        val other = login("hal@example.com")["access_token"].asString
        // A second user's list must not contain the first user's home.
        assertTrue("Flat" !in call("GET", api + "user/self/homes", other).use { it.body!!.string() })

        // Pairing: the claim waits until the machine reports in with the claim's certificate.
        val certificate = json(call("POST", api + "provision-claim", access, """{"provisionTemplateName":"t"}"""))["certificateId"].asString
        val claim = json(call("POST", api + "pairing-claim", access, """{"certificateId":"$certificate"}"""))["id"].asString
        assertEquals("PENDING", json(call("GET", api + "pairing-claim/$claim", access))["status"].asString)
        // Activation carries no bearer token and is matched by certificate: a certificate of no
        // claim gets 404.
        assertEquals(404, call("POST", api + "pairing-claim/$claim/activate", body = """{"certificateId":"other"}""").use { it.code })
        // The response is only closed, because the claim's state is checked through the next GET.
        call("POST", api + "pairing-claim/$claim/activate", body = """{"certificateId":"$certificate","macAddress":"AA:BB","ctn":"LM0001"}""").close()
        val state = json(call("GET", api + "pairing-claim/$claim", access))
        assertEquals("ACTIVE", state["status"].asString)
        val devices = call("GET", api + "user/self/device", access).use { JsonParser.parseString(it.body!!.string()).asJsonArray }
        // The device reported on activation becomes the user's only device, with the MAC address
        // that was sent.
        assertEquals(state["deviceId"].asString to "AA:BB", devices.single().asJsonObject.let { it["id"].asString to it["macAddress"].asString })
        assertEquals(204, call("DELETE", api + "device/${state["deviceId"].asString}", access).use { it.code })
        // After the 204 delete, the device list is exactly the empty JSON array.
        assertEquals("[]", call("GET", api + "user/self/device", access).use { it.body!!.string() })
    }
}
