/*
 * Checks PairingCreator's cloud claim with an OkHttp client whose interceptor answers every
 * request itself, so no request leaves the process. The interceptor records each request and
 * always replies 200 with a pending claim for thing-1. The IoT service client is built on that
 * HTTP client and a fixed Fusion configuration, and the creator is then invoked with a temporary
 * provision claim. The test expects exactly one POST to the tenant's pairing-claim path carrying
 * the temporary certificate id. The thing name and status from the response must reach the
 * returned claim.
 */
package pairing

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.broadcast.LocalEventManager
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.core.models.Tenant
import com.philips.cl.daconnect.iot.IoTServiceClient
import com.philips.cl.daconnect.iot.mappers.IoTMappers
import com.philips.cl.daconnect.iot.model.CertificateId
import com.philips.cl.daconnect.iot.model.CertificatePem
import com.philips.cl.daconnect.iot.model.KeyPair
import com.philips.cl.daconnect.iot.model.PrivateKey
import com.philips.cl.daconnect.iot.model.PublicKey
import com.philips.cl.daconnect.iot.model.Status
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim
import dispatchers.ContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference

/** The onboarding's cloud step: the pending relationship is claimed on the temporary certificate. */
@RunWith(RobolectricTestRunner::class)
class PairingCreatorTest {

    @Test
    fun claimsOnTheTemporaryCertificate() {
        val requests = mutableListOf<Request>()
        // This application interceptor never calls chain.proceed, so the Response it builds is
        // returned to the client as if it came from the server.
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            requests += request
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"id":"c-1","thingName":"thing-1","status":"PENDING"}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        // The tenant given here is the one the expected request path below contains.
        val configuration = AtomicReference(FusionConfiguration("eu-west-1", "cloud.test", Tenant("jde"), "mqtt.cloud.test"))
        val client = IoTServiceClient(configuration, http, Gson(), IoTMappers(), LocalEventManager())
        // Only the certificate id is checked in the request; the PEM, expiry and key pair are not
        // asserted.
        val temporaryClaim = TemporaryProvisionClaim(
            CertificateId("cert-7"), CertificatePem("pem"), BigDecimal(1_900_000_000), KeyPair(PublicKey("pub"), PrivateKey("priv")),
        )

        // The creator is built with Dispatchers.Unconfined through ContextHolder and invoked as a
        // function. runBlocking holds the test until the claim returns.
        val claim = runBlocking { PairingCreator(client, ContextHolder(Dispatchers.Unconfined))(temporaryClaim) }

        // single() fails if the creator made no request or more than one.
        val request = requests.single()
        assertEquals("POST", request.method)
        assertEquals("/api/jde/pairing-claim", request.url.encodedPath)
        // The request body is written into an okio Buffer so it can be read as UTF-8 text; a
        // request without a body fails at !!.
        val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        assertEquals("cert-7", JsonParser.parseString(body).asJsonObject["certificateId"].asString)
        // thing-1 and PENDING come only from the canned response, so these checks show the
        // response is mapped into the returned claim.
        assertEquals(ThingName("thing-1"), claim.thingName)
        assertEquals(Status.PENDING, claim.status)
    }
}
