/*
 * Wraps a private SharedPreferences file so that every key is encoded with encodeKey and every
 * value is decrypted with cipherProvider on read. Writes go through EncryptedEditor, which stores
 * each value, numbers and booleans included, as an encrypted string; the typed getters therefore
 * read a string and parse it. The editor reaches back into delegate and cipherProvider, so both
 * are public.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import keys.encodeKey
import logging.AppLogger
import security.CipherProvider
import java.util.HashMap
import java.util.HashSet

class EncryptedPreferences(
    context: Context,
    name: String,
    val cipherProvider: CipherProvider
) : SharedPreferences {

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    val delegate: SharedPreferences = context.getSharedPreferences(name, 0)

    // Returns null unless the value is a set made only of strings.
    fun decryptSet(value: Any?): HashSet<String?>? {
        if (value !is Set<*>) return null
        // Returning null inside the lambda leaves decryptSet at once, so one non-string item
        // discards the whole set.
        return value.mapTo(HashSet()) { item ->
            if (item !is String) return null
            cipherProvider.get().decrypt(item)
        }
    }

    override fun contains(key: String): Boolean {
        return delegate.contains(key.encodeKey())
    }

    override fun edit(): SharedPreferences.Editor {
        return EncryptedEditor(this)
    }

    override fun getAll(): MutableMap<String?, *> {
        val base = delegate.all
        val map = HashMap<String?, Any?>(base.size)

        // Keys come back as stored, in their encoded form; null values are skipped.
        for ((key, value) in base) {
            if (value == null) continue

            try {
                // Sets are decrypted item by item; any other value is decrypted from its toString
                // form.
                val set = decryptSet(value)
                if (set != null) {
                    map[key] = set
                    continue
                }

                map[key] = cipherProvider.get().decrypt(value.toString())
            } catch (e: Exception) {
                AppLogger.d(e, "error during getAll")
                // Fall back to the stored raw value
                map[key] = value.toString()
            }
        }

        return map
    }

    override fun getString(key: String, defValue: String?): String? {
        val value = delegate.getString(key.encodeKey(), null)
        val decrypted = cipherProvider.get().decrypt(value)
        // A missing key and a value that decrypts to null both yield defValue.
        return if (value != null && decrypted != null) decrypted else defValue
    }

    override fun getStringSet(key: String, defValues: Set<String?>?): Set<String?>? {
        val items = delegate.getStringSet(key.encodeKey(), null) ?: return defValues
        // Returning null here ends getStringSet, so if any item decrypts to null the caller gets
        // null, not defValues.
        return items.mapTo(HashSet<String?>(items.size)) { item ->
            cipherProvider.get()
                .decrypt(item) ?: return null
        }
    }

    override fun getInt(key: String, defValue: Int): Int {
        // A value that decrypts but does not parse, such as "abc", surfaces as ClassCastException,
        // as SharedPreferences does for a wrong type; a decrypted null gives defValue.
        val value = delegate.getString(key.encodeKey(), null) ?: return defValue
        return try {
            cipherProvider.get().decrypt(value)?.toInt() ?: defValue
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }
    }

    override fun getLong(key: String, defValue: Long): Long {
        val value = delegate.getString(key.encodeKey(), null) ?: return defValue
        return try {
            cipherProvider.get().decrypt(value)
                ?.toLong() ?: defValue
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val value = delegate.getString(key.encodeKey(), null) ?: return defValue
        return try {
            cipherProvider.get().decrypt(value)
                ?.toFloat() ?: defValue
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val value = delegate.getString(key.encodeKey(), null) ?: return defValue
        return try {
            // Any decrypted text other than "true", ignoring case, and also null, reads as false
            // rather than defValue.
            java.lang.Boolean.parseBoolean(cipherProvider.get().decrypt(value))
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }
    }

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) {
        // Listeners are registered on the delegate, so the keys they receive are the encoded ones.
        delegate.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
