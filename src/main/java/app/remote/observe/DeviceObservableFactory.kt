/*
 * Supplies callbacks for a remote device's reactive streams, with the integer kind chosen at
 * construction deciding how each callback behaves. As a Consumer of Throwable it runs on a stream
 * error and removes the device's entry from one of the client's two shared subscription maps, so
 * the failed shared observable is no longer kept there. As a Function it turns its input into a
 * new stream: either the client's observable for a Port, or a one-shot HTTP GET of the device
 * shadow built from a FusionConfiguration and mapped to device state.
 */
package app.remote.observe

import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.device.RemoteControllableDevice
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient
import com.philips.cl.daconnect.extensions.mapError
import com.philips.cl.daconnect.extensions.resetCall
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.ui.content.CaseMappingFunction
import app.callbacks2.CallObservableFactory
import okhttp3.Request

/**
 * Drops shared device observables on error, observes a port, or fetches a
 * device's shadow over HTTP, depending on [kind].
 */
class DeviceObservableFactory @JvmOverloads constructor(
    private val client: DaRemoteControlClient,
    private val device: RemoteControllableDevice,
    private val kind: Int = 1
) : Function<Any, Any>, Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // Only kind 2 clears the error map; every other kind, including the default 1 and kind 0,
        // clears the state map. Both maps are keyed by the device's remoteControlInfo.
        when (kind) {
            2 -> {
                client.deviceErrorSubscriptionMap.remove(device.remoteControlInfo)
                val logger = ou.c_2.a
                logger.l("MQTT-remote")
                logger.b("doOnError on DeviceError observable,  removed shared observable")
            }

            else -> {
                client.deviceStateSubscriptionMap.remove(device.remoteControlInfo)
                val logger = ou.c_2.a
                logger.l("MQTT-remote")
                logger.b("doOnError on device state observable,  removed shared observable")
            }
        }
    }

    override fun apply(t: Any): Any {
        // Only kind 0 takes the port path; any other kind, kind 2 included, casts to
        // FusionConfiguration, so a mismatched input throws ClassCastException.
        return when (kind) {
            0 -> {
                val port = t as Port<*>
                client.observePort(
                    device,
                    port
                )
            }

            else -> {
                val config = t as FusionConfiguration
                // The path segments are added in order after the base URL, so a base ending in
                // /api with device id abc gives .../api/device/abc/shadow. The body is parsed by
                // CallObservableFactory with the client's gson, turned into DeviceState by
                // SHADOW_STATE_MAPPER, and errors are passed through CaseMappingFunction before
                // they reach subscribers.
                client.httpClient.newCall(
                        Request.Builder()
                            .url(
                                config.archPlatformBaseUrl
                                    .newBuilder()
                                    .addPathSegment("device")
                                    .addPathSegment(device.remoteControlInfo.deviceId)
                                    .addPathSegment("shadow")
                                    .build(),
                            )
                            .get()
                            .build(),
                    )
                    .resetCall()
                    .flatMap(
                        CallObservableFactory(
                            client.gson,
                            11
                        )
                    )
                    .map(NcpStreamFunctions.SHADOW_STATE_MAPPER)
                    .mapError(CaseMappingFunction(28))
            }
        }
    }

}
