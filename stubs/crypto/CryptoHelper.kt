// Stand-in for the set-up step of the AES-CBC-with-HMAC string-encryption library (not served); the
// cipher and key derivation themselves run on the JDK's javax.crypto.
package crypto

/**
 * Set-up of the crypto provider that the string cipher and its key derivation run on: the JDK's
 * javax.crypto (PBKDF2WithHmacSHA1, AES/CBC/PKCS5Padding, HmacSHA256) and its SecureRandom.
 */
object CryptoHelper {
    /**
     * Called before keys are derived and before each encryption. The random-number fix that this
     * step applied concerns Android 4.3 and older only; from the app's minimum SDK (26) the
     * platform's SecureRandom serves as it is, so there is nothing to set up.
     */
    fun ensureInit() {
    }
}
