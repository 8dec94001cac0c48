/*
 * Runs the remote config job on the IO dispatcher, suspending the caller until setup finishes or
 * its failure is logged.
 */
package app.startup

import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitRemoteConfigLauncher(
    private val remoteConfig: RemoteConfig,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            InitRemoteConfigJob(remoteConfig).invoke(this)
        }
    }
}
