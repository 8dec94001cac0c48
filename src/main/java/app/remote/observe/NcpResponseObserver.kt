/*
 * Turns NCP response headers into results for a Single, and kind decides how a success payload is
 * built. Kind 0 parses a list of port infos, kind 1 parses one port, and any other kind hands the
 * header to a function passed in as source. In every kind a success goes to the emitter's
 * onSuccess and then disposes this observer. Request-result ordinals 1 and 2 report an
 * NcpException built from the status code and leave the observer subscribed. Stream errors are
 * forwarded to the emitter, while completion is only logged.
 */
package app.remote.observe

import com.philips.cl.daconnect.device_control.model.NcpException
import com.philips.cl.daconnect.device_control.model.NcpHeader
import com.philips.cl.daconnect.device_control.model.internal.PortInfoResponse
import com.philips.cl.daconnect.device_control.model.internal.PortResponse
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.philips.cl.daconnect.device_control.model.remote.port.PortInfo
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient
import io.reactivex.rxjava3.core.SingleEmitter
import logging.AppLogger
import observers.DisposableStreamObserver
import single.ResponseCallback

/**
 * kind must match source: 0 and 1 need a DaRemoteControlClient, and any other value needs a
 * (NcpHeader) -> T. The emitter must be a ResponseCallback of the matching type, or the casts
 * fail.
 */
class NcpResponseObserver<out T : Any>(
    private val emitter: SingleEmitter<*>,
    private val source: Any?,
    private val kind: Int
) : DisposableStreamObserver<NcpHeader>() {

    override fun onNext(value: NcpHeader) {
        when (kind) {
            0 -> {
                AppLogger.setTag("MQTT-remote");AppLogger.debug( "onNext -> $value")
                // Request result ordinals: 0 = success, 1 and 2 = NCP failures
                when (value.requestResult.ordinal) {
                    0 -> {
                        // The header data is serialized back to JSON with the client's gson and
                        // parsed as a list of PortInfoResponse; if Gson yields null, the !!
                        // throws. Each response keeps only its port name and direction.
                        val createdPortList = (source as DaRemoteControlClient).gson.fromJson<List<PortInfoResponse>>(
                            source.gson.toJson(value.data),
                            DaRemoteControlClient.PortInfoListToken().getType()
                        )!!.map { response -> PortInfo(response.portName, response.direction) }
                        (emitter as ResponseCallback<List<PortInfo>>).onSuccess(createdPortList)
                        // Disposing after a success stops any later header from reaching this
                        // observer.
                        dispose()
                    }

                    // Ordinals 1 and 2 build the same NcpException and do not dispose, so later
                    // headers are still handled.
                    1 -> (emitter as ResponseCallback<List<PortInfo>>).onNcpError(
                        value.ncpStatusCode.let {
                            NcpException(it)
                        }
                    )

                    2 -> (emitter as ResponseCallback<List<PortInfo>>).onNcpError(
                        value.ncpStatusCode.let {
                            NcpException(it)
                        }
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }

            1 -> {
                AppLogger.setTag("MQTT-remote");AppLogger.debug( "onNext -> $value")
                when (value.requestResult.ordinal) {
                    // Serializes with gson but parses with gsonWithNumberStrategy into a
                    // PortResponse, then keeps only its name and properties.
                    0 -> {
                        (emitter as ResponseCallback<Port>).onSuccess(
                            (source as DaRemoteControlClient).gsonWithNumberStrategy.fromJson(
                                source.gson.toJson(value.data),
                                PortResponse::class.java
                            ).let { portResponse ->
                                Port(portResponse.portName, portResponse.properties)
                            }
                        )
                        dispose()
                    }

                    1 -> (emitter as ResponseCallback<Port>).onNcpError(
                        value.ncpStatusCode.let {
                            NcpException(
                                it
                            )
                        }
                    )

                    2 -> (emitter as ResponseCallback<Port>).onNcpError(
                        value.ncpStatusCode.let {
                            NcpException(
                                it
                            )
                        }
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }

            else -> {
                AppLogger.setTag("MQTT-remote");AppLogger.debug( "onNext -> $value")
                when (value.requestResult.ordinal) {
                    // Here source must be a function from header to result, and its return value
                    // goes straight to onSuccess.
                    0 -> {
                        (emitter as ResponseCallback<T>).onSuccess((source as (NcpHeader) -> T).invoke(value))
                        dispose()
                    }

                    1 -> (emitter as ResponseCallback<T>).onNcpError(value.ncpStatusCode.let {
                            NcpException(it)
                        }
                    )

                    2 -> (emitter as ResponseCallback<T>).onNcpError(value.ncpStatusCode.let {
                            NcpException(it)
                        }
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }
        }
    }

    /**
     * Every branch logs and forwards the same throwable; kind changes only the type of the cast.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            0 -> {
                AppLogger.setTag("MQTT-remote");AppLogger.error( "onError ->  $e"); (emitter as ResponseCallback<List<PortInfo>>).onError(e)
                return
            }

            1 -> {
                AppLogger.setTag("MQTT-remote");AppLogger.error( "onError ->  $e"); (emitter as ResponseCallback<Port>).onError(e)
                return
            }

            else -> {
                AppLogger.setTag("MQTT-remote");AppLogger.error( "onError ->  $e"); (emitter as ResponseCallback<T>).onError(e)
                return
            }
        }
    }

    /**
     * Completion is logged in every branch and never passed on to the emitter.
     */
    override fun onComplete() {
        when (kind) {
            0 -> {
                AppLogger.setTag("MQTT-remote");AppLogger.info( "NcpHeaderDisposable Single onComplete")
                return
            }

            1 -> {
                AppLogger.setTag("MQTT-remote");AppLogger.info( "NcpHeaderDisposable Single onComplete")
                return
            }

            else -> {
                AppLogger.setTag("MQTT-remote");AppLogger.info( "NcpHeaderDisposable Single onComplete")
                return
            }
        }
    }
}
