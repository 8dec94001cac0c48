/*
 * Subscribes to a stream of NCP headers and settles the given completable from the request result
 * that each header reports.
 */
package app.remote.observe

import com.philips.cl.daconnect.device_control.model.NcpException
import com.philips.cl.daconnect.device_control.model.NcpHeader
import com.philips.cl.daconnect.device_control.model.remote.port.RequestResult

/**
 * Every use casts completable to gp.b_2, so the object passed in must be of that type.
 */
class NcpHeaderSubscriber(private val completable: io.reactivex.rxjava3.core.b_2) : rp.a_2<NcpHeader>() {
    /**
     * Completion of the stream only writes a log line; the completable is settled only from onNext
     * or onError.
     */
    override fun onComplete() {
        val logger = ou.c_2.a
        logger.l("MQTT-remote")
        logger.e("NcpHeaderDisposable Completable onComplete")
    }

    /**
     * Upstream errors are logged first and then handed to the completable.
     */
    override fun onError(e: Throwable) {
        val logger = ou.c_2.a
        logger.l("MQTT-remote")
        logger.b("onError -> $e")
        (completable as gp.b_2).b(e)
    }

    override fun onNext(ncpHeader: NcpHeader) {
        val logger = ou.c_2.a
        logger.l("MQTT-remote")
        logger.h("onNext -> $ncpHeader")
        // On SUCCESS the completable is completed and this subscriber disposes itself, so any
        // later headers are never seen. On FAILURE the completable gets an NcpException carrying
        // the header's status code, and the subscription stays open.
        when (ncpHeader.requestResult) {
            RequestResult.SUCCESS -> {
                (completable as gp.b_2).a()
                dispose()
            }

            RequestResult.MULTIPLE_SUCCESS -> {
                (completable as gp.b_2).onError(NcpException(ncpHeader.ncpStatusCode))
            }

            RequestResult.FAILURE -> {
                (completable as gp.b_2).onError(NcpException(ncpHeader.ncpStatusCode))
            }
        }
    }
}
