/*
 * Maps a recipe-data response into app recipe data (type 20) and encrypts or decrypts strings for
 * StringCipher with keys held in the Android keystore (type 13). The role is chosen at
 * construction, and each method then casts target to the object its role needs. The type-13 path
 * needs the single-Int constructor, which loads the keystore into target before any cipher call.
 * getAesKey and hmac then read or create their named keys in that keystore. encrypt packs the IV,
 * an HMAC of the plaintext and the GCM ciphertext into one Base64 string, and decrypt unpacks that
 * layout, decrypts it and checks the HMAC again.
 */
package network

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.mapping.AppLocaleUpdater
import app.water.DefaultRecipes
import app.water.DrinkRecipeMetadata
import app.water.RecipesGenericData
import com.taltevio.jde.samba.data.remote.api.models.responses.RecipeMetadataResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.RecipesGenericDataResponse
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import security.StringCipher

/**
 * Type picks the behaviour and target holds what that behaviour works on. Here it is the drink
 * repository's recipe-data mapper (type 20) and the session store's older string cipher (type 13,
 * AES-GCM with an HMAC, its keys in the Android keystore); the roles that copy library code stand
 * aside in MultiCallbackLibraryRoles.kt, outside the build.
 */
class MultiCallback : StringCipher {

    /**
     * Set once by a constructor. The methods here never read it; they cast target instead, so
     * calling a method of the other role fails with a ClassCastException.
     */
    @JvmField
    val type: Int

    /**
     * Holds the loaded keystore for type 13 or the metadata mapper for type 20. Being a public
     * var, it can be replaced after construction, and every method reads it afresh on each call.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores the pair as given with no checks, so the caller must pass a target that matches the
     * methods it will call.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Only type 13 gets a target here: the platform keystore is opened and loaded with a null
     * parameter before any lookup. Every other type leaves target null.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            13 -> {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                target = keyStore
            }
        }
    }

    /**
     * Keeps only metadataMapper in target, which mapRecipesData casts back to the mapper type.
     */
    internal constructor(
        defaultsMapper: AppLocaleUpdater<RecipeMetadataResponse, DrinkRecipeMetadata>,
        metadataMapper: AppLocaleUpdater<RecipeMetadataResponse, DrinkRecipeMetadata>
    ) {
        type = 20
        target = metadataMapper
    }

    /**
     * The three default recipes and the metadata map must all be present; a missing one throws
     * IllegalStateException before anything is built. Metadata keys are kept and each value goes
     * through the mapper in target, so a map of two entries gives two mapped entries under the
     * same keys, and an empty map gives an empty result.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun mapRecipesData(response: RecipesGenericDataResponse): RecipesGenericData {
        val defaultRecipes = response.data?.defaultRecipes
            ?: throw IllegalStateException("Expected non-null value")
        val ristretto = defaultRecipes.ristretto
            ?: throw IllegalStateException("Expected non-null value")
        val espresso = defaultRecipes.espresso
            ?: throw IllegalStateException("Expected non-null value")
        val lungo = defaultRecipes.lungo
            ?: throw IllegalStateException("Expected non-null value")
        val defaults = DefaultRecipes(ristretto, espresso, lungo)
        val recipeMetadata = response.data?.recipeMetadata?.mapValues { entry ->
            (target as AppLocaleUpdater<RecipeMetadataResponse, DrinkRecipeMetadata>).map(entry.value)
        } ?: throw IllegalStateException("Expected non-null value")
        return RecipesGenericData(defaults, recipeMetadata)
    }

    @Throws(
        InvalidAlgorithmParameterException::class, KeyStoreException::class, NoSuchAlgorithmException::class,
        NoSuchProviderException::class, UnrecoverableKeyException::class
    )
    /**
     * Returns the keystore key aes_pref_key, creating it on first use for encryption and
     * decryption. Later calls read the same entry, so every value encrypted here shares one key
     * until the entry is removed.
     */
    fun getAesKey(): Key {
        val keyStore = target as KeyStore
        val key: Key?
        if (keyStore.isKeyEntry("aes_pref_key")) {
            val keyEntry = keyStore.isKeyEntry("aes_pref_key")
            key = if (keyEntry) keyStore.getKey("aes_pref_key", null) else null
        } else {
            // GCM mode and no padding are fixed on the key, so they must match the
            // AES/GCM/NoPadding transformation used by encrypt and decrypt, or cipher init rejects
            // the key.
            val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            generator.init(
                KeyGenParameterSpec.Builder(
                    "aes_pref_key",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                ).setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding").build()
            )
            key = generator.generateKey()
        }
        // The !! throws NullPointerException if the entry exists but getKey yields null.
        return key!!
    }

    // Output layout: mac length, iv length, iv, mac, ciphertext.
    @Throws(
        InvalidAlgorithmParameterException::class, InvalidKeyException::class, KeyStoreException::class,
        NoSuchAlgorithmException::class, NoSuchProviderException::class, UnrecoverableKeyException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class
    )
    /**
     * Null or blank input comes back unchanged. Otherwise the cipher picks a fresh IV at init, the
     * UTF-8 bytes are encrypted, and an HMAC is taken over the original string. Example with a
     * 12-byte IV and the 32-byte SHA-256 MAC: a 5-byte input gives 21 bytes of ciphertext (5 plus
     * the 16-byte tag), so the buffer holds 1 + 1 + 12 + 32 + 21 = 67 bytes before Base64.
     */
    override fun encrypt(value: String?): String? {
        if (value.isNullOrBlank()) {
            return value
        }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, getAesKey())
        // The IV is read after init because the cipher generates it there, and it must be written
        // into the output for decrypt to use.
        val iv = cipher.iv
        val bytes = value.toByteArray(Charsets.UTF_8)
        val encrypted = cipher.doFinal(bytes)
        val mac = hmac(value)
        // The 2 counts the two length bytes. Each length is stored as one signed byte, so the
        // layout holds only IV and MAC lengths below 128.
        val buffer = ByteBuffer.allocate(iv.size + 2 + mac.size + encrypted.size)
        buffer.put(mac.size.toByte())
        buffer.put(iv.size.toByte())
        buffer.put(iv)
        buffer.put(mac)
        buffer.put(encrypted)
        return Base64.encodeToString(buffer.array(), Base64.NO_WRAP)
    }

    @Throws(
        InvalidAlgorithmParameterException::class, InvalidKeyException::class, KeyStoreException::class,
        NoSuchAlgorithmException::class, NoSuchProviderException::class, UnrecoverableKeyException::class
    )
    /**
     * Computes HMAC-SHA256 over the UTF-8 bytes of value with the keystore key hmac_pref_key,
     * creating that key for signing and verifying on first use. While the key exists, the same
     * string always gives the same 32 bytes, which decrypt relies on when it compares.
     */
    fun hmac(value: String): ByteArray {
        val keyStore = target as KeyStore
        val key: Key?
        if (keyStore.isKeyEntry("hmac_pref_key")) {
            val keyEntry = keyStore.isKeyEntry("hmac_pref_key")
            key = if (keyEntry) keyStore.getKey("hmac_pref_key", null) else null
        } else {
            val generator = KeyGenerator.getInstance("HmacSHA256", "AndroidKeyStore")
            generator.init(
                KeyGenParameterSpec.Builder(
                    "hmac_pref_key",
                    KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
                ).build()
            )
            key = generator.generateKey()
        }
        val hmacKey = key!!
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(hmacKey)
        val bytes = value.toByteArray(Charsets.UTF_8)
        return mac.doFinal(bytes)
    }

    @Throws(
        InvalidAlgorithmParameterException::class, InvalidKeyException::class, KeyStoreException::class,
        NoSuchAlgorithmException::class, NoSuchProviderException::class, UnrecoverableKeyException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class
    )
    /**
     * Reverses encrypt: null or blank input is returned unchanged, and the decoded bytes are read
     * in the order they were written. Whatever remains after the MAC is taken as ciphertext.
     */
    override fun decrypt(value: String?): String? {
        if (value.isNullOrBlank()) {
            return value
        }
        val buffer = ByteBuffer.wrap(Base64.decode(value, Base64.NO_WRAP))
        val macLength = buffer.get()
        val iv = ByteArray(buffer.get().toInt())
        buffer.get(iv)
        val storedMac = ByteArray(macLength.toInt())
        buffer.get(storedMac)
        val encrypted = ByteArray(buffer.remaining())
        buffer.get(encrypted)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // 128 bits is the GCM tag length and matches the tag that encrypt's cipher appended.
        // doFinal below throws if that tag does not verify.
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, getAesKey(), spec)
        val decrypted = cipher.doFinal(encrypted)
        val plain = String(decrypted!!, Charsets.UTF_8)
        // The MAC of the recovered text must equal the stored one, or check throws
        // IllegalStateException. A value is therefore returned only when both the GCM tag and the
        // HMAC pass.
        check(Arrays.equals(storedMac, hmac(plain)))
        return plain
    }
}
