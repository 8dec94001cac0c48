package store

import android.content.SharedPreferences
import security.StringCipher
import java.security.GeneralSecurityException

/**
 * The cipher of the app's two encrypted preference files ("samba_prefs" and "samba_session_prefs"):
 * values are written with the cipher keyed from the two package-name parts; a value that this cipher
 * can't read is read with the first (older) cipher, so values stored before it stay readable.
 */
class SessionPrefsStore(
    private val previousCipher: StringCipher,
    private val cipher: StringCipher,
    val appPreferences: SharedPreferences,
    val sessionPreferences: SharedPreferences
) : StringCipher {

    override fun encrypt(value: String?): String? = cipher.encrypt(value)

    override fun decrypt(value: String?): String? {
        // The cipher rejects text it didn't write (not "iv:mac:ciphertext", or a MAC that doesn't match).
        return try {
            cipher.decrypt(value)
        } catch (e: IllegalArgumentException) {
            previousCipher.decrypt(value)
        } catch (e: GeneralSecurityException) {
            previousCipher.decrypt(value)
        }
    }
}
