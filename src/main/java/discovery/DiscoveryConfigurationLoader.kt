/*
 * Acts as an Rx mapper from a discovery URL to a Completable: it does a plain GET, parses the
 * body, logs the region and installs the result on the connect instance. A failed status, a
 * missing body or a null parse fails the Completable with an IOException, and nothing is
 * installed.
 */
package discovery

import com.philips.cl.daconnect.DaIotConnect
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.configuration.response.DynamicConfigurationResponse
import com.philips.cl.daconnect.core.models.Tenant
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.io.IOException
import kotlin.time.toJavaDuration
import logging.AppLogger
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads the dynamic configuration from the discovery URL and makes it the active configuration of
 * the connect instance. Discovery runs before sign-in, so it goes without the authenticating
 * client, with the same timeouts.
 */
class DiscoveryConfigurationLoader(
    private val connect: DaIotConnect,
    private val tenant: Tenant,
) : Function<HttpUrl, CompletableSource> {

    /**
     * Built on first use, then reused by every later discovery call of this loader.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(connect.httpConfiguration.callTimeout.toJavaDuration())
            .connectTimeout(connect.httpConfiguration.connectTimeout.toJavaDuration())
            .build()
    }

    override fun apply(discoveryUrl: HttpUrl): CompletableSource = Single.fromCallable {
        // The execute call blocks on the subscribing scheduler's thread, and use closes the
        // response on every path.
        httpClient.newCall(Request.Builder().url(discoveryUrl).get().build()).execute().use { response ->
            val body = response.body?.string()
            if (!response.isSuccessful || body == null) {
                throw IOException("Discovery failed with HTTP ${response.code}")
            }
            connect.gson.fromJson(body, DynamicConfigurationResponse::class.java)
                ?: throw IOException("Discovery answered no configuration")
        }
    }.doOnSuccess { discovered ->
        AppLogger.log("Discovered configuration for region ${discovered.region}")
        // This runs only after a successful parse, so a failed discovery leaves the previous
        // configuration in place.
        connect.setFusionConfigAndNotify(FusionConfiguration(discovered.region, discovered.api, tenant, discovered.iot))
    }.ignoreElement()
}
