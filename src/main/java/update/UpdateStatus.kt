package update

/**
 * What the version check found for the installed app: nothing to do, an update that must be
 * installed before the app can be used, or a newer version that may be installed.
 */
enum class UpdateStatus {
    NO_UPDATE_AVAILABLE,
    REQUIRED_UPDATE_NEEDED,
    NEW_UPDATE_AVAILABLE,
}
