package app.holders

import app.ui2.PreferenceStore

/**
 * The landing's sign-in verifier (PKCE): kept in the preferences while the portal's page is open in
 * the browser, as the app may be stopped meanwhile. The login URL writes it, the sign-in with the
 * portal's code loads it, then clears it.
 */
class ConfigHolder(private val preferences: PreferenceStore) {

    val store = Store()

    /** The verifier of the last login page; empty when none is waiting. */
    fun load(): String = preferences.getStringValue(KEY).orEmpty()

    inner class Store {
        val cache = Cache()
    }

    inner class Cache {
        /** A new verifier, or null once it was used. */
        fun write(verifier: String?) = if (verifier == null) preferences.removeKey(KEY) else preferences.putString(KEY, verifier)
    }

    private companion object {
        const val KEY = "landing_code_verifier"
    }
}
