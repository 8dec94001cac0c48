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
    private val cipher = TaggedWrapper(first, first.reversed().substring(2).reversed())
    private val store = SessionPrefsStore(previous, cipher, prefs, prefs)

    @Test
    fun storedValueReadsBackAndIsNotPlainText() {
        val stored = store.encrypt("access-token")!!
        assertEquals(3, stored.split(":").size)
        assertNotEquals(stored, store.encrypt("access-token"))
        assertEquals("access-token", store.decrypt(stored))
    }

    @Test
    fun alteredCiphertextIsRejectedAndLeftToThePreviousCipher() {
        val parts = store.encrypt("access-token")!!.split(":")
        val ciphertext = parts[2]
        val altered = (if (ciphertext[0] == 'A') "B" else "A") + ciphertext.substring(1)
        val tampered = "${parts[0]}:${parts[1]}:$altered"
        assertThrows(GeneralSecurityException::class.java) { cipher.decrypt(tampered) }
        assertEquals("previous:$tampered", store.decrypt(tampered))
    }
}
