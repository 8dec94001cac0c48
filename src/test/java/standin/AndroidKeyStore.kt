// Stand-in for the device's Android keystore, which Robolectric does not provide: the "AndroidKeyStore"
// KeyStore and the AES and HmacSHA256 key generators that create keys in it from a KeyGenParameterSpec.
// Keys are made by the JDK and kept in memory for the process; the ciphers that use them are the JDK's.
package standin

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Every Store and Generator instance reads and writes this one map, so keys are shared by every
 * test in the process.
 */
object AndroidKeyStore {
    /**
     * Maps alias to key; the concurrent map lets keys made on one thread be read on another.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    /** Registers the provider once; the app's `KeyStore.getInstance("AndroidKeyStore")` then finds it. */
    fun install() {
        // The provider is added only if no provider of that name is registered, so repeated
        // installs from several test classes add it once.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeystoreProvider())
    }

    /**
     * Offers three services: the key store itself, an AES key generator making 16-byte keys and an
     * HmacSHA256 generator making 32-byte keys.
     */
    private class KeystoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory Android keystore") {
        init {
            putService(Made(this, "KeyStore", "AndroidKeyStore") { Store() })
            putService(Made(this, "KeyGenerator", "AES") { Generator("AES", 16) })
            putService(Made(this, "KeyGenerator", "HmacSHA256") { Generator("HmacSHA256", 32) })
        }
    }

    /**
     * Builds its engine with the given lambda; because newInstance is overridden, the class name
     * handed to the superclass is never used to construct anything.
     */
    private class Made(provider: Provider, type: String, algorithm: String, private val make: () -> Any) :
        Provider.Service(provider, type, algorithm, Store::class.java.name, null, null) {
        override fun newInstance(constructorParameter: Any?): Any = make()
    }

    /**
     * size is the key length in bytes, fixed per algorithm.
     */
    private class Generator(private val algorithm: String, private val size: Int) : KeyGeneratorSpi() {
        private var alias: String? = null
        private var random = SecureRandom()

        /**
         * Only a KeyGenParameterSpec is accepted, and its alias decides where the key is stored;
         * another spec type throws ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
            if (random != null) this.random = random
        }

        /**
         * Initialising without a spec is refused, since no alias would then be known.
         */
        override fun engineInit(random: SecureRandom?) =
            throw UnsupportedOperationException("the Android keystore needs a KeyGenParameterSpec")

        /**
         * The requested key size is ignored, and this throws just as the call above does.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)

        /**
         * Fills size random bytes, wraps them as a secret key and stores it under the alias,
         * replacing any key with that alias; generating before init fails at alias!!.
         */
        override fun engineGenerateKey(): SecretKey {
            val key = SecretKeySpec(ByteArray(size).also(random::nextBytes), algorithm)
            keys[alias!!] = key
            return key
        }
    }

    /**
     * Holds only secret keys by alias. Certificates, creation dates and encoded keys are not kept,
     * and load and store do nothing, so keys last only as long as the process.
     */
    private class Store : KeyStoreSpi() {
        /**
         * The password is ignored; any alias in the map returns its key.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The alias list is copied, so the enumeration is not affected by later changes to the
         * map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
