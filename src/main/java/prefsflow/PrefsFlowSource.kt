package prefsflow

import app.ui2.PreferenceStore

/**
 * Reads and writes a stored value by its key (the graph's source over the app's preference store;
 * the quiz reminder's count and timestamp). The kind is the graph's and selects nothing here.
 */
class PrefsFlowSource(
    private val store: PreferenceStore,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    /** The value under the key, or the default when none is stored. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> get(key: String, defaultValue: T): T = store.preferences.all[key] as T? ?: defaultValue

    suspend fun set(value: String, key: String) = store.putString(key, value)
}
