/*
 * Persists the user id as a string in a private SharedPreferences file and rebuilds a UserId on
 * read.
 */
package com.philips.cl.daconnect.core.storage

import android.content.Context
import android.content.SharedPreferences

import com.philips.cl.daconnect.core.member.UserId

internal class UserIdStorage(context: Context) : Storage<UserId> {
    /**
     * The application context is used so this object does not keep a shorter-lived context, such
     * as an activity, alive.
     */
    private val sharedPreferences: SharedPreferences = context.applicationContext.getSharedPreferences(
        PREFS_FILE_NAME,
        Context.MODE_PRIVATE
    )
    private val key = "userId"

    override fun clear() {
        // Clears the whole preferences file, so any other key stored in it is removed too, not
        // only the user id.
        sharedPreferences.edit().apply{
            clear()
            apply()
        }
    }

    override fun read(): UserId? {
        // A missing key yields null instead of an empty UserId.
        return sharedPreferences.getString(key, null)?.let(::UserId)
    }

    override fun store(item: UserId) {
        val userId = item.value
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following read already sees the new id.
        sharedPreferences.edit().apply {
            putString(key, userId)
            apply()
        }
    }

    companion object {
        private const val PREFS_FILE_NAME = "da_iot_connect_user"
        private const val KEY_USER_ID = "key_user_id"
    }
}
