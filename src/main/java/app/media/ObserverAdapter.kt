package app.media

import animation.values.DeviceTasks
import app.flow6.ConfigRepository
import com.taltevio.jde.samba.data.remote.pov.PoVRemoteSource
import pov.update.PoVUpdateResult
import remoteupdate.RemoteUpdateStatus
import update.UpdateStatus

/**
 * The app role of the grab bag (tag 23: the version check over the graph's RepositoryCommand(PoVRemoteSource));
 * its library roles stand aside in ObserverAdapterLibraryRoles.kt, outside the build.
 */
class ObserverAdapter : ConfigRepository.UpdateChecker {

    /**
     * tag is set only in the constructor and never read by checkForUpdate, so the check behaves
     * the same for any tag.
     */
    @JvmField
    val tag: Int

    /**
     * checkForUpdate needs first to be a DeviceTasks whose target is a PoVRemoteSource, or the
     * casts throw ClassCastException.
     */
    @JvmField
    var first: Any? = null

    /**
     * second is stored but never used by checkForUpdate.
     */
    @JvmField
    var second: Any? = null

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    override suspend fun checkForUpdate(): PoVUpdateResult {
        // Nothing is cached, so each checkForUpdate call queries the remote source again.
        val response = ((first as DeviceTasks).target as PoVRemoteSource).checkForUpdates()
        // A missing or null install_url falls back to the fixed store link; a non-String value
        // throws.
        return PoVUpdateResult(
            when (response.status) {
                // A null status means no update, the same as any status other than REQUIRED or
                // NEW.
                null -> UpdateStatus.NO_UPDATE_AVAILABLE
                RemoteUpdateStatus.REQUIRED -> UpdateStatus.REQUIRED_UPDATE_NEEDED
                RemoteUpdateStatus.NEW -> UpdateStatus.NEW_UPDATE_AVAILABLE
                else -> UpdateStatus.NO_UPDATE_AVAILABLE
            },
            response.attributes["install_url"] as String?
                ?: "https://play.google.com/store/apps/details?id=com.example.brewapp",
        )
    }
}
