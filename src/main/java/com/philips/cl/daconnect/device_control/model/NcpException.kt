/*
 * Turns an NcpStatusCode into an exception, using its message as the message and its name as the
 * cause's message.
 */
package com.philips.cl.daconnect.device_control.model

import com.philips.cl.daconnect.device_control.model.internal.NcpStatusCode

data class NcpException(val ncpStatusCode: NcpStatusCode) :
        Exception(ncpStatusCode.message, Throwable(ncpStatusCode.name))
