// Stand-in for the maker's app version-check library (not served): how far behind the installed version is.
package remoteupdate

enum class RemoteUpdateStatus {
    /** Older than the document's minimumVersion: the app must be updated. */
    REQUIRED,

    /** Older than its latestVersion only. */
    NEW,
}
