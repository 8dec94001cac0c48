/*
 * Writes through one editor of the wrapped store, encoding every key with encodeKey and encrypting
 * every value with the store's cipher. Numbers and booleans become strings first and are stored as
 * encrypted strings, which is why EncryptedPreferences reads them with getString and parses them.
 * Changes stay pending in the delegate editor until apply or commit.
 */
package app.prefs

import android.content.SharedPreferences
import keys.encodeKey
import java.util.HashSet

class EncryptedEditor(
    private val prefs: EncryptedPreferences
) : SharedPreferences.Editor {

    /**
     * Created once per editor, so all puts on this instance land in the same batch.
     */
    private val delegate = prefs.delegate.edit()

    override fun apply() {
        delegate.apply()
    }

    override fun clear(): SharedPreferences.Editor = apply {
        delegate.clear()
    }

    override fun commit(): Boolean {
        return delegate.commit()
    }

    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = apply {
        delegate.putString(
            key.encodeKey(),
            prefs.cipherProvider.get().encrypt(value.toString())
        )
    }

    override fun putFloat(key: String, value: Float): SharedPreferences.Editor = apply {
        delegate.putString(
            key.encodeKey(),
            prefs.cipherProvider.get().encrypt(value.toString())
        )
    }

    /**
     * Example: putInt("a", 42) stores encrypt("42") under the encoded "a", and getInt later parses
     * "42" back to 42.
     */
    override fun putInt(key: String, value: Int): SharedPreferences.Editor = apply {
        delegate.putString(
            key.encodeKey(),
            prefs.cipherProvider.get().encrypt(value.toString())
        )
    }

    override fun putLong(key: String, value: Long): SharedPreferences.Editor = apply {
        delegate.putString(
            key.encodeKey(),
            prefs.cipherProvider.get().encrypt(value.toString())
        )
    }

    override fun putString(key: String, value: String?): SharedPreferences.Editor = apply {
        delegate.putString(
            key.encodeKey(),
            prefs.cipherProvider.get().encrypt(value)
        )
    }

    /**
     * Each element is encrypted on its own; a null set is passed through unchanged.
     */
    override fun putStringSet(key: String, values: Set<String?>?): SharedPreferences.Editor = apply {
        if (values != null) {
            delegate.putStringSet(
                key.encodeKey(),
                values.mapTo(HashSet(values.size)) {
                    prefs.cipherProvider.get().encrypt(it)
                }
            )
        } else {
            delegate.putStringSet(key.encodeKey(), null)
        }
    }

    override fun remove(key: String): SharedPreferences.Editor = apply {
        delegate.remove(key.encodeKey())
    }
}
