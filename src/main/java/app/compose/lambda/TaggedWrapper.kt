/*
 * Encrypts strings with AES-CBC under a fresh random 16-byte IV, then authenticates the IV plus
 * ciphertext with HMAC-SHA256, and emits "iv:mac:ciphertext" as three Base64 parts. decrypt
 * reverses this: it recomputes and checks the MAC before it decrypts anything. Both methods take
 * their key pair from a Lazy in target, so the keys are built on first use. Null or blank input is
 * returned unchanged in both directions.
 */
package app.compose.lambda

import android.util.Base64
import app.recommendation.items.ActionInvoker
import crypto.AesHmacKeys
import crypto.CryptoHelper
import security.StringCipher
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec

/**
 * Adapter whose behaviour is selected by [kind]; [target] holds the wrapped object for that kind.
 * The app's role is kind 18, the string cipher; the roles that copy library code stand aside in
 * TaggedWrapperLibraryRoles.kt, outside the build.
 */
open class TaggedWrapper(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : StringCipher {

    /**
     * The lazy delays the ActionInvoker call until the first encrypt or decrypt; its result must
     * be an AesHmacKeys or the casts in both methods throw ClassCastException.
     */
    constructor(first: String, second: String) : this(lazy { ActionInvoker(3, first, second).invoke() }, 18)

    override fun encrypt(cleartext: String?): String? {
        // Null, empty and whitespace-only strings skip encryption; decrypt passes them through by
        // the same rule, so they round-trip.
        if (cleartext == null || cleartext.isBlank()) {
            return cleartext
        }
        // target is a public var, so it must still hold the Lazy from the constructor; reading
        // value resolves the keys only once.
        val cipherKey = (target as Lazy<*>).value as AesHmacKeys
        val bytes = cleartext.toByteArray(charset("UTF-8"))
        CryptoHelper.ensureInit()
        // The 16 random bytes in salt become the AES block-sized IV, so equal plaintexts give
        // different outputs.
        val iv = SecureRandom()
        val salt = ByteArray(16)
        iv.nextBytes(salt)
        val cipherBuffer: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipherBuffer.init(Cipher.ENCRYPT_MODE, cipherKey.aesKey, IvParameterSpec(salt))
        val civ = cipherBuffer.getIV()
        val ciphertext = cipherBuffer.doFinal(bytes)
        // The MAC covers IV then ciphertext, e.g. 16 + 32 = 48 bytes, so changing either part
        // fails verification.
        val encCalculated = ByteArray(civ.size + ciphertext.size)
        System.arraycopy(civ, 0, encCalculated, 0, civ.size)
        System.arraycopy(ciphertext, 0, encCalculated, civ.size, ciphertext.size)

        val macKey = cipherKey.hmacKey
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(macKey)
        var signature = mac.doFinal(encCalculated)

        val ciphertextBytes = ByteArray(ciphertext.size)
        System.arraycopy(ciphertext, 0, ciphertextBytes, 0, ciphertext.size)

        val civBytes = ByteArray(civ.size)
        System.arraycopy(civ, 0, civBytes, 0, civ.size)

        val civStrip = ByteArray(signature.size)
        System.arraycopy(signature, 0, civStrip, 0, signature.size)
        val civ64 = Base64.encodeToString(civBytes, Base64.NO_WRAP)
        val ciphertext64 = Base64.encodeToString(ciphertextBytes, Base64.NO_WRAP)
        val mac64 = Base64.encodeToString(civStrip, Base64.NO_WRAP)

        // A 16-byte IV gives 24 Base64 characters and a 32-byte MAC gives 44; the standard Base64
        // alphabet has no ':', so the separators stay unambiguous.
        return java.lang.String.format("$civ64:$mac64:$ciphertext64")
    }

    override fun decrypt(ciphertext: String?): String? {
        if (ciphertext == null || ciphertext.isBlank()) {
            return ciphertext
        }
        // Trailing empty pieces are dropped, so "a:b:c:" still yields three parts, while "a:b" is
        // rejected.
        val parts = ciphertext.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (parts.size != 3) {
            throw IllegalArgumentException("Cannot parse iv:ciphertext:mac")
        }
        val civ64 = parts[0]
        val mac64 = parts[1]
        val ciphertext64 = parts[2]

        // Malformed Base64 throws IllegalArgumentException here, before any key is loaded.
        val civ: ByteArray = Base64.decode(civ64, Base64.NO_WRAP)
        val mac = Base64.decode(mac64, Base64.NO_WRAP)
        val ciphertext = Base64.decode(ciphertext64, Base64.NO_WRAP)

        val cipherKey = (target as Lazy<*>).value as AesHmacKeys
        // This rebuilds the same IV-then-ciphertext layout that encrypt signed, so the MAC matches
        // only if both parts are unchanged.
        val calcCiv = ByteArray(civ.size + ciphertext.size)
        System.arraycopy(civ, 0, calcCiv, 0, civ.size)
        System.arraycopy(ciphertext, 0, calcCiv, civ.size, ciphertext.size)

        val macKey = cipherKey.hmacKey
        val macInstance = Mac.getInstance("HmacSHA256")
        macInstance.init(macKey)
        val calculatedMac: ByteArray = macInstance.doFinal(calcCiv)

        // Constant-time comparison of the stored and computed MAC
        if (calculatedMac.size == mac.size) {
            // Every byte's XOR is OR-ed in with no early exit, so the time taken does not depend
            // on where a mismatch occurs.
            var difference = 0
            for (i in calculatedMac.indices) {
                difference = difference or (calculatedMac[i].toInt() xor mac[i].toInt())
            }
            if (difference == 0) {
                // Decryption runs only after the MAC check passes; a wrong key can still raise a
                // padding exception from doFinal.
                return Cipher.getInstance("AES/CBC/PKCS5Padding").run {
                    init(Cipher.DECRYPT_MODE, cipherKey.aesKey, IvParameterSpec(civ))
                    doFinal(ciphertext)
                }.toString(charset("UTF-8"))
            }
        }
        // This is reached on a MAC length mismatch or on any differing byte.
        throw GeneralSecurityException("MAC stored in civ does not match computed MAC.")
    }
}
