package security

/**
 * Turns a stored string into its encrypted text and back.
 */
interface StringCipher {
    fun encrypt(value: String?): String?

    fun decrypt(value: String?): String?
}
