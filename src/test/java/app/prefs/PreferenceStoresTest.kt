/*
 * Covers the preference layer: PreferencesStore over EncryptedPreferences with a reversing cipher,
 * reads through a null store, type mismatches, and the campaign store's dismissed flow. Because
 * the cipher only reverses text, the raw file can be checked in assertions, since a stored value
 * is just the plain one backwards. Each test works on a named SharedPreferences file under the
 * Robolectric application context.
 */
package app.prefs

import ac.PreferencesStore
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ui2.PreferenceStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import security.StringCipher

/** Session tokens and flags are kept encrypted and read back through the preference stores. */
@RunWith(RobolectricTestRunner::class)
class PreferenceStoresTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** Reverses the text: enough to tell stored text from plain text. */
    private val cipher = object : StringCipher {
        // Both directions reverse, so decrypt(encrypt(x)) returns x and null stays null.
        override fun encrypt(value: String?) = value?.reversed()
        override fun decrypt(value: String?) = value?.reversed()
    }

    /**
     * dagger.Lazy defers the cipher until first use; each call opens a new wrapper over the same
     * test_prefs file.
     */
    private fun encrypted() = EncryptedPreferences(context, "test_prefs", dagger.Lazy { cipher })

    @Test
    fun sessionValuesRoundTripEncryptedUnderEncodedKeys() {
        val store = PreferencesStore(encrypted())
        store.putString(PreferenceKey.JDE_ACCESS_TOKEN.key, "token-1")
        // putInt takes the value before the key, unlike putString and putBoolean.
        store.putInt(3, PreferenceKey.TIMES_BREWED.key)
        store.putBoolean(PreferenceKey.BREW_SAFETY_SEEN.key, true)

        assertEquals("token-1", store.getStringValue(PreferenceKey.JDE_ACCESS_TOKEN.key))
        assertEquals(3, store.getPreferences().getInt(PreferenceKey.TIMES_BREWED.key, 0))
        assertTrue(store.getPreferences().getBoolean(PreferenceKey.BREW_SAFETY_SEEN.key, false))

        // The file itself holds neither the key name nor the plain value.
        val raw = context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE).all
        assertFalse(raw.containsKey(PreferenceKey.JDE_ACCESS_TOKEN.key))
        // "token-1" reversed is "1-nekot", so finding it among the raw values shows the value went
        // through encrypt.
        assertTrue(raw.values.contains("1-nekot"))

        store.removeKey(PreferenceKey.JDE_ACCESS_TOKEN.key)
        assertNull(store.getStringValue(PreferenceKey.JDE_ACCESS_TOKEN.key))
    }

    @Test
    fun missingStoresAndWrongTypesAreReported() {
        // A null store reads as null instead of throwing.
        assertNull(PreferenceStore.getStringValue(null, PreferenceKey.JDE_ID_TOKEN.key))

        val prefs = encrypted()
        // Writes a string under a key that is otherwise read as an int, through the same encrypted
        // preferences.
        prefs.edit().putString(PreferenceKey.TIMES_BREWED.key, "many").apply()
        try {
            // Reaching the next line means getInt returned, and the thrown AssertionError fails
            // the test; only a ClassCastException passes.
            prefs.getInt(PreferenceKey.TIMES_BREWED.key, 0)
            throw AssertionError("a non-number must not read as an int")
        } catch (expected: ClassCastException) {
        }
    }

    @Test
    fun dismissedCampaignIsReadWhileInForeground() = runBlocking {
        val store = CampaignPrefsStore(context.getSharedPreferences("campaign_prefs", Context.MODE_PRIVATE))
        // With nothing stored yet, the flow's first value is 0.
        assertEquals(0, store.dismissedFlow.first())
        // The value comes before the key here too; the next first() must yield the 42 just stored.
        store.putInt(42, PreferenceKey.LAST_DISMISSED_CAMPAIGN.key)
        assertEquals(42, store.dismissedFlow.first())
    }
}
