package prefsflow

import app.ui2.PreferenceStore

/**
 * Reads a stored value by its key (the graph's reader over the app's preference store; the quiz
 * reminder's timestamp). The kind is the graph's and selects nothing here.
 */
class PrefsFlowReader(
    private val store: PreferenceStore,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    /**
     * The text under the key, or null when none is stored. Read through the preferences' own getter: the app's
     * encrypted preferences keep their keys encoded, so their map (getAll) holds no entry under [key].
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> get(key: String): T? = store.preferences.getString(key, null) as T?
}
