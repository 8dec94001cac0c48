/*
 * Each branch casts the receiver to the type its kind expects and returns one value. Depending on
 * kind, that value is a transition pair, a Throwable check from the IoT SDK, a pairing-claim
 * result, a serializer lookup, a JSON builder setting, a five-name JSON registration, a key:value
 * string, a guide step's message resource or a mapped device error. A receiver of any other type
 * makes the cast throw ClassCastException. Kinds 17 and 19 only do the cast and yield Unit, so
 * passing the type check is their only effect.
 */
package app.ui.content

// CaseMappingFunction's roles that copy library code or wait for other parts (Compose transitions, the IoT SDK's
// pairing and state errors, coroutine internals, the flavour details fragment), set aside unchanged outside the
// build: they rejoin CaseMappingFunction's `when` in CaseMappingFunction.kt when their classes join.

import com.taltevio.jde.samba.data.remote.api.shared.RetrofitErrorConverter
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleCharacteristic
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment
import com.taltevio.jde.samba.ui.shared.selections.SelectableItem
import com.philips.cl.daconnect.DaIotConnect
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.core.error.DeviceUnavailableException
import com.philips.cl.daconnect.core.error.PlatformHTTPRequestException
import com.philips.cl.daconnect.core.error.ResponseTimeoutException
import com.philips.cl.daconnect.core.error.ServiceUnavailableException
import com.philips.cl.daconnect.device_control.model.DeviceStateError
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient
import com.philips.cl.daconnect.extensions.CompletableKt
import com.philips.cl.daconnect.extensions.ObservableKt
import com.philips.cl.daconnect.extensions.SingleKt
import com.philips.cl.daconnect.iot.IoTServiceClient
import com.philips.cl.daconnect.iot.model.PairingClaimState
import descriptors.DescriptorSupplier
import guide.GuideStep
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl

        0 -> {
            val animatedContentScope = receiver as y0.m_2
            // Enter and exit are built from the same m(500, 0, null, 6) arguments, through c0_2.a
            // and c0_2.b respectively, and y0.t_2 pairs them.
            val enter = y0.c0_2.a(z0.d_2.m(500, 0, null, 6))
            val exit = y0.c0_2.b(z0.d_2.m(500, 0, null, 6))
            y0.t_2(enter, exit)
        }
        3 -> {
            val statusResponse = receiver as PairingClaimState
            IoTServiceClient.isPairingClaimPending(statusResponse)
        }
        4 -> {
            val throwable = receiver as Throwable
            IoTServiceClient.mapPairingClaimError(throwable)
        }
        5 -> {
            val nested = receiver as bt.i
            nested.iterator()
        }
        8 -> {
            val json = receiver as lt.g_2
            RetrofitErrorConverter.configureJson(json)
        }
        /**
         * Kinds 9, 10, 11, 13, 25 and 27 each take a Throwable and return whatever the SDK method
         * named in the call gives for it, so the decision lives in that class, not here.
         */
        9 -> {
            val throwable = receiver as Throwable
            DaIotConnect.isRetryableError(throwable)
        }
        10 -> {
            val throwable = receiver as Throwable
            CompletableKt.shouldNotRetry(throwable)
        }
        11 -> {
            val throwable = receiver as Throwable
            ObservableKt.neverRetry(throwable)
        }
        /**
         * Kinds 12 and 14 pass the receiver on without a cast, so these two branches cannot throw
         * ClassCastException themselves.
         */
        12 -> SingleKt.skipWhileOrErrorPredicate(receiver)
        13 -> {
            val throwable = receiver as Throwable
            SingleKt.retryPredicate(throwable)
        }
        14 -> SingleKt.skipWhilePredicate(receiver)
        15 -> {
            val kClass = receiver as tq.d_2
            // The first lookup wins. Only when G returns null does kt.a1_2.g decide between
            // building ft.d_2(kClass) and returning null.
            e0.d_2.G(kClass) ?: if (kt.a1_2.g(kClass)) ft.d_2(kClass) else null
        }
        16 -> {
            val kClass = receiver as tq.d_2
            // This is the same lookup as kind 15, but a found value is passed through a.b_2.D,
            // while null stays null rather than being wrapped.
            val serializer: ft.a_2? = e0.d_2.G(kClass) ?: if (kt.a1_2.g(kClass)) ft.d_2(kClass) else null
            if (serializer != null) a.b_2.D(serializer) else null
        }
        17 -> {
            val builder = receiver as ht.a_2
            Unit
        }
        18 -> {
            val builder = receiver as lt.g_2
            // The branch returns Unit, so setting the builder's c to true is its only output.
            builder.c = true
            Unit
        }
        19 -> {
            val content = receiver as String
            Unit
        }
        20 -> CoroutineDispatcher.Key.a(receiver as dq.h_2)
        21 -> ExecutorCoroutineDispatcher.Key.a(receiver as dq.h_2)
        22 -> DebugProbesImpl.b(receiver as DebugProbesImpl.CoroutineOwner<*>)
        23 -> {
            val module = receiver as ht.a_2
            // Registers five names on the module in this order, each with lt.n_2 over a
            // DescriptorSupplier whose number rises from 19 for JsonPrimitive to 23 for JsonArray.
            ht.a_2.a(module, "JsonPrimitive", lt.n_2(DescriptorSupplier(19)))
            ht.a_2.a(module, "JsonNull", lt.n_2(DescriptorSupplier(20)))
            ht.a_2.a(module, "JsonLiteral", lt.n_2(DescriptorSupplier(21)))
            ht.a_2.a(module, "JsonObject", lt.n_2(DescriptorSupplier(22)))
            ht.a_2.a(module, "JsonArray", lt.n_2(DescriptorSupplier(23)))
            Unit
        }
        24 -> {
            @Suppress("UNCHECKED_CAST")
            val (key, value) = receiver as kotlin.collections.Map.Entry<String, kotlinx.serialization.json.b_2>
            // For example, an entry with key id and a value whose toString is 7 gives id in
            // quotes, then a colon, then 7, with no spaces.
            buildString {
                // writes the key quoted into this builder
                mt.f0_2.a(key, this)
                append(':')
                append(value)
            }
        }
        25 -> {
            val throwable = receiver as Throwable
            DaMqttClientImpl.shouldRetryOnError(throwable)
        }
        26 -> {
            val guideStep = receiver as GuideStep
            guideStep.messageRes
        }
        27 -> {
            val throwable = receiver as Throwable
            DaRemoteControlClient.isClientApiBusy(throwable)
        }
        28 -> {
            val throwable = receiver as Throwable
            when (throwable) {
                is PlatformHTTPRequestException -> when (throwable.statusCode) {
                    HttpURLConnection.HTTP_NOT_FOUND -> DeviceUnavailableException(
                        throwable.message,
                        throwable,
                        DeviceStateError(throwable.message, throwable.statusCode),
                    )
                    HttpURLConnection.HTTP_CLIENT_TIMEOUT -> ResponseTimeoutException(
                        throwable.message,
                        throwable,
                    )
                    else -> ServiceUnavailableException(throwable.message, throwable)
                }
                // Every other throwable except DaNoConfigurationException also becomes
                // ServiceUnavailableException, and message.toString() turns a null message into
                // the text null. A DaNoConfigurationException is returned as it is.
                !is DaNoConfigurationException -> ServiceUnavailableException(
                    throwable.message.toString(),
                    throwable,
                )
                else -> throwable
            }
        }
        else -> {
            // Every kind not listed above lands here, so the receiver must be a
            // FlavourProfileFilterItem. Reading bindingProperties is the only step before Unit.
            val filterItem = receiver as SelectableItem.FlavourProfileFilterItem
            FlavourProfileDetailsFragment.bindingProperties
            Unit
        }
