/*
 * Sealed set of Exception subclasses that carry no fields, so a when over MachineError can cover
 * every case without an else branch.
 */
package com.taltevio.jde.samba.data.remote.iot.shared

sealed class MachineError : Exception() {
    class NotConnected : MachineError()

    class BadRequest : MachineError()

    class Unauthorized : MachineError()

    class Timeout : MachineError()

    class Internal : MachineError()

    class CloudConnection : MachineError()

    class Unknown : MachineError()
}
