package update

/**
 * What the launcher shows for a version check: the blocking update dialog, the dismissable one,
 * or nothing.
 */
enum class VersionUpdateUIPhase {
    MANDATORY_UPDATE,
    OPTIONAL_UPDATE,
    NO_UPDATE,
}
