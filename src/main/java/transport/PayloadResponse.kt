/*
 * A Response2 variant carrying a decoded Payload; DataResponseUnwrapper unwraps it and
 * ChunkSendStep checks it.
 */
package transport

import com.philips.cl.daconnect.device.Payload

internal data class PayloadResponse(val payload: Payload) : Response2()
