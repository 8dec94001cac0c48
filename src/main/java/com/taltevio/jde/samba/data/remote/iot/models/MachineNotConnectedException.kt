/*
 * Signals an unconnected machine; catch blocks for NoSuchElementException also catch it.
 */
package com.taltevio.jde.samba.data.remote.iot.models

import java.util.NoSuchElementException

class MachineNotConnectedException : NoSuchElementException() {
}
