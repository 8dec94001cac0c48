package fallback

import com.philips.cl.daconnect.DaIotConnect
import com.philips.cl.daconnect.core.configuration.FallbackConfiguration
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.models.Tenant
import io.reactivex.rxjava3.functions.Consumer
import logging.AppLogger

/**
 * When loading the dynamic configuration fails, the fallback configuration becomes the active one,
 * so the SDK keeps working while the load is retried.
 */
class FallbackConfigurationConsumer(
    private val fallbackConfiguration: FallbackConfiguration,
    private val tenant: Tenant,
    private val connect: DaIotConnect,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        AppLogger.log("Dynamic configuration failed ($error), using the fallback configuration")
        connect.setFusionConfigAndNotify(
            FusionConfiguration(
                fallbackConfiguration.region,
                fallbackConfiguration.platformRestApiBaseUrl,
                tenant,
                fallbackConfiguration.platformMqttControlUrl,
            )
        )
    }
}
