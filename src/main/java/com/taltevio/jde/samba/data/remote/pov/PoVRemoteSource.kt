/*
 * Wraps the callback-based AppUpdater in a suspend function. checkForUpdates starts one update
 * check against the URL that RemoteConfig returns, then suspends until the callback reports a
 * result or an error.
 */
package com.taltevio.jde.samba.data.remote.pov

import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import update.AppUpdater
import update.UpdateCallback
import update.UpdateInfo

internal class PoVRemoteSource(
    private val updater: AppUpdater,
    private val remoteConfig: RemoteConfig
) : PoVSource {

    /**
     * onSuccess resumes with the UpdateInfo, and onError throws the error at the caller's
     * suspension point. A callback that arrives after the coroutine is cancelled is ignored by the
     * continuation.
     */
    override suspend fun checkForUpdates(): UpdateInfo = suspendCancellableCoroutine { continuation ->
        val callback = object : UpdateCallback {
            override fun onSuccess(result: UpdateInfo) {
                continuation.resume(result)
            }
            override fun onError(error: Throwable) {
                continuation.resumeWithException(error)
            }
        }

        // The URL is fetched again on every call, and 60000 ms sets a one-minute timeout.
        updater.update(
            updateUrl = remoteConfig.fetchVersionCheckUrl(),
            timeoutMillis = 60000,
            callback = callback
        )
    }
}
