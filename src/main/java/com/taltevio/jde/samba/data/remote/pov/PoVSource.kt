/*
 * Contract for an update check that suspends until it can return an UpdateInfo.
 */
package com.taltevio.jde.samba.data.remote.pov

import update.UpdateInfo

internal interface PoVSource {

    suspend fun checkForUpdates(): UpdateInfo
}
