package app.modes

import app.tracking.EntryGroup
import app.tracking.NamedEntries
import halley.options.OptionsStore
import net.jalvovia.ConnectionAvailability

// `kind` selects which of the merged behaviours an instance provides.
// The behaviours that are copies of library code (CameraX's torch quirk, Media3's empty sample stream,
// ProfileInstaller's diagnostics log, the API 29 typeface builder, OkHttp's protocol names) stand in
// ProfileInstallerCallbackLibraryRoles.kt, outside the build.
class ProfileInstallerCallback(
    val kind: Int
) : ConnectionAvailability {

    companion object {
        /**
         * A duplicate group name keeps only its last entry, and so does a duplicate key within a
         * group.
         */
        fun parametersToMap(parameters: Array<EntryGroup>): Map<String, Map<String, String>> {
            return parameters.associate { entry ->
                entry.name to entry.entries.associate { keyValue ->
                    keyValue.key to keyValue.value
                }.toMap()
            }
        }

        fun parametersToMap(parameters: Array<NamedEntries>): Map<String, Map<String, String>> {
            return parameters.associate { entry ->
                entry.name to entry.entries.associate { keyValue ->
                    keyValue.key to keyValue.value
                }.toMap()
            }
        }

    }

    fun getParamValues(name: String?, key: String): Map<*, *> {
        // Kind 1 filters the query's entries; any other kind filters the template's. An unknown
        // name gives an empty map.
        return when (kind) {
            1 -> name?.let { OptionsStore.get(it) }?.query?.let { query ->
                query.filter { entry -> entry.key == key }
            } ?: emptyMap<Any?, Any?>()
            else -> name?.let { OptionsStore.get(it) }?.template?.let { template ->
                template.filter { entry -> entry.key == key }
            } ?: emptyMap<Any?, Any?>()
        }
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun shutdown() {
    }
}
