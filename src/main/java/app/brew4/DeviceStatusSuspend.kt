package app.brew4

/**
 * Forwards to the repository's firmware versions lookup.
 */
suspend fun AppComponent.getFirmwareVersions() = repository.getFirmwareVersions()
