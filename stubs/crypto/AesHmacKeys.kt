// Stand-in for the key holder of the AES-CBC-with-HMAC string-encryption library (not served): the
// two keys that app.recommendation.items.ActionInvoker kind 3 derives from a password and a salt.
package crypto

import javax.crypto.SecretKey

/**
 * The two keys of the string cipher: [aesKey] encrypts (AES-CBC), [hmacKey] signs (HmacSHA256).
 */
class AesHmacKeys {
    lateinit var aesKey: SecretKey

    lateinit var hmacKey: SecretKey
}
