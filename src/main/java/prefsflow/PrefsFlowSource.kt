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
    /**
     * The value under the key, or the default when none is stored, read with the getter of the default's type
     * (the app's encrypted preferences keep their keys encoded and their values as text).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> get(key: String, defaultValue: T): T = when (defaultValue) {
        is Int -> store.preferences.getInt(key, defaultValue) as T
        is Boolean -> store.preferences.getBoolean(key, defaultValue) as T
        else -> store.preferences.getString(key, null) as T? ?: defaultValue
    }

    suspend fun set(value: String, key: String) = store.putString(key, value)
}
