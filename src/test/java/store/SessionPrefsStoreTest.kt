/*
 * Tests SessionPrefsStore with a real TaggedWrapper cipher and a fallback cipher whose decrypt
 * prefixes "previous:". Encrypting must give three colon-separated parts, differ on every call and
 * read back. An altered IV must make the wrapper throw, and the store must then hand the altered
 * text to the fallback.
 */
package store

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.compose.lambda.TaggedWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import security.StringCipher
import java.security.GeneralSecurityException

/** The session store's cipher: TaggedWrapper's two-string form (kind 18), keyed as the graph keys it. */
@RunWith(RobolectricTestRunner::class)
class SessionPrefsStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("samba_session_prefs", Context.MODE_PRIVATE)
    private val previous = object : StringCipher {
        override fun encrypt(value: String?) = value
        override fun decrypt(value: String?) = "previous:$value"
    }
    private val first = context.packageName.reversed()
    /**
     * The second string is the first with its last two characters cut: for a package named
     * "ab.cd", first is "dc.ba" and the second is "dc.".
     */
    private val cipher = TaggedWrapper(first, first.reversed().substring(2).reversed())
    private val store = SessionPrefsStore(previous, cipher, prefs, prefs)

    @Test
    fun storedValueReadsBackAndIsNotPlainText() {
        val stored = store.encrypt("access-token")!!
        assertEquals(3, stored.split(":").size)
        // Two encryptions of the same text differ, so the output is not a fixed function of the
        // plain text.
        assertNotEquals(stored, store.encrypt("access-token"))
        assertEquals("access-token", store.decrypt(stored))
    }

    @Test
    fun alteredValueIsRejectedAndLeftToThePreviousCipher() {
        val parts = store.encrypt("access-token")!!.split(":")
        // Only the IV's first byte changes: CBC would still decrypt (to "?ccess-token") if the MAC went unchecked.
        val iv = parts[0]
        // The first character always changes: "A" becomes "B" and anything else becomes "A".
        val tampered = (if (iv[0] == 'A') "B" else "A") + iv.substring(1) + ":${parts[1]}:${parts[2]}"
        assertThrows(GeneralSecurityException::class.java) { cipher.decrypt(tampered) }
        // The store answers with what the fallback cipher returns once the wrapper rejects the
        // text.
        assertEquals("previous:$tampered", store.decrypt(tampered))
    }
}
