// Stand-in for the maker's app version-check library (not served): what a check found.
package update

import remoteupdate.RemoteUpdateStatus

/** [status] is null when the installed version is current; [attributes] are the document's fields (e.g. install_url). */
data class UpdateInfo(
    val status: RemoteUpdateStatus?,
    val attributes: Map<String, Any?>,
)
