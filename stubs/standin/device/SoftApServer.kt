// Stand-in for the coffee machine's own Wi-Fi access point, as the SoftAP onboarding path
// (DeviceSoftApClient, the ESP provisioning transport) reaches it: an HTTP server on 127.0.0.1 in
// place of the access point's address, taking each provisioning endpoint as a POST to /<endpoint>
// with the request bytes as body and answering with the endpoint's bytes (ProvisioningEndpoints).
// start() publishes its base URL as the setting that the ESP SoftAP transport reads
// (espressif.softap.url), in place of the access point's own address.
package standin.device

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class SoftApServer private constructor(private val http: HttpServer) : AutoCloseable {

    /** Where the access point's own address would be. */
    val url: String get() = "http://127.0.0.1:${http.address.port}"

    override fun close() = http.stop(0)

    companion object {
        const val URL_PROPERTY = "espressif.softap.url"

        fun start(endpoints: ProvisioningEndpoints): SoftApServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            http.createContext("/") { exchange ->
                exchange.use {
                    val answer = if (it.requestMethod == "POST") {
                        runCatching { endpoints.handle(it.requestURI.path.removePrefix("/"), it.requestBody.readBytes()) }.getOrNull()
                    } else null
                    if (answer == null) {
                        it.sendResponseHeaders(400, -1)
                    } else {
                        it.responseHeaders.add("Content-Type", "application/octet-stream")
                        it.sendResponseHeaders(200, answer.size.toLong())
                        it.responseBody.write(answer)
                    }
                }
            }
            http.start()
            return SoftApServer(http).also { System.setProperty(URL_PROPERTY, it.url) }
        }
    }
}
