package security

/**
 * Hands out the cipher lazily, so the key is only loaded when a value is first read or written.
 */
typealias CipherProvider = dagger.Lazy<out StringCipher>
